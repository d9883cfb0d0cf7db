package app.mlite;

import android.view.View;

/** Binding of the message_part_send_error layout: it holds the layout's root view, on which it is stored. */
public final class MessagePartSendErrorBinding extends BindingRoot {
    public MessagePartSendErrorBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
