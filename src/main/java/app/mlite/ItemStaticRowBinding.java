package app.mlite;

import android.view.View;

/** Binding of the item_static_row layout: it holds the layout's root view, on which it is stored. */
public final class ItemStaticRowBinding extends BindingRoot {
    public ItemStaticRowBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
