package app.mlite;

import android.view.View;

/** Binding of the row_share_contact layout: it holds the layout's root view, on which it is stored. */
public final class RowShareContactBinding extends BindingRoot {
    public RowShareContactBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
