package app.mlite;

import android.view.View;

/** Binding of the row_account layout: it holds the layout's root view, on which it is stored. */
public final class RowAccountBinding extends BindingRoot {
    public RowAccountBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
