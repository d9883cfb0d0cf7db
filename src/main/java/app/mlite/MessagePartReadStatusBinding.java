package app.mlite;

import android.view.View;

/** Binding of the message_part_read_status layout: it holds the layout's root view, on which it is stored. */
public final class MessagePartReadStatusBinding extends BindingRoot {
    public MessagePartReadStatusBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
