package app.mlite;

import android.view.View;

/** Binding of the list_item_contact layout: it holds the layout's root view, on which it is stored. */
public final class ListItemContactBinding extends BindingRoot {
    public ListItemContactBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
