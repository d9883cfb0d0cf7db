package app.mlite;

import android.view.View;

/** Binding of the message_item layout: it holds the layout's root view, on which it is stored. */
public final class MessageItemBinding extends BindingRoot {
    public MessageItemBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
