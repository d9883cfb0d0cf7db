package app.mlite;

import android.view.View;

/** Binding of the m4_list_item_search_result layout: it holds the layout's root view, on which it is stored. */
public final class M4ListItemSearchResultBinding extends BindingRoot {
    public M4ListItemSearchResultBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
