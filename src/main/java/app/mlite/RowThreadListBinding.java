package app.mlite;

import android.view.View;

/** Binding of the row_thread_list layout: it holds the layout's root view, on which it is stored. */
public final class RowThreadListBinding extends BindingRoot {
    public RowThreadListBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
