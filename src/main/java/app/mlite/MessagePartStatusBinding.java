package app.mlite;

import android.view.View;

/** Binding of the message_part_status layout: it holds the layout's root view, on which it is stored. */
public final class MessagePartStatusBinding extends BindingRoot {
    public MessagePartStatusBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
