package app.mlite;

import android.view.View;

/** Binding of the row_message_requests_bar layout: it holds the layout's root view, on which it is stored. */
public final class RowMessageRequestsBarBinding extends BindingRoot {
    public RowMessageRequestsBarBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
