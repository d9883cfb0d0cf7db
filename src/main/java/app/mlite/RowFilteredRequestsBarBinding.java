package app.mlite;

import android.view.View;

/** Binding of the row_filtered_requests_bar layout: it holds the layout's root view, on which it is stored. */
public final class RowFilteredRequestsBarBinding extends BindingRoot {
    public RowFilteredRequestsBarBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
