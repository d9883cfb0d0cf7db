package app.mlite;

import android.view.View;

/** Binding of the message_part_sender layout: it holds the layout's root view, on which it is stored. */
public final class MessagePartSenderBinding extends BindingRoot {
    public MessagePartSenderBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
