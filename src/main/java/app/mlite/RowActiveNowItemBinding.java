package app.mlite;

import android.view.View;

/** Binding of the row_active_now_item layout: it holds the layout's root view, on which it is stored. */
public final class RowActiveNowItemBinding extends BindingRoot {
    public RowActiveNowItemBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
