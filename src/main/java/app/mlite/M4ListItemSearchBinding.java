package app.mlite;

import android.view.View;

/** Binding of the m4_list_item_search layout: it holds the layout's root view, on which it is stored. */
public final class M4ListItemSearchBinding extends BindingRoot {
    public M4ListItemSearchBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
