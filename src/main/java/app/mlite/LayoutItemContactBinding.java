package app.mlite;

import android.view.View;

/** Binding of the layout_item_contact layout: it holds the layout's root view, on which it is stored. */
public final class LayoutItemContactBinding extends BindingRoot {
    public LayoutItemContactBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
