package app.mlite;

import android.view.View;

/** Binding of the search_result_item layout: it holds the layout's root view, on which it is stored. */
public final class SearchResultItemBinding extends BindingRoot {
    public SearchResultItemBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
