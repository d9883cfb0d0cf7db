package app.mlite;

import android.view.View;

/** Binding of the layout_item_search_result layout: it holds the layout's root view, on which it is stored. */
public final class LayoutItemSearchResultBinding extends BindingRoot {
    public LayoutItemSearchResultBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
