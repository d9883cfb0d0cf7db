package app.mlite;

import android.view.View;

/** Binding of the message_part_timestamp layout: it holds the layout's root view, on which it is stored. */
public final class MessagePartTimestampBinding extends BindingRoot {
    public MessagePartTimestampBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
