package app.mlite;

import android.view.View;

/** Binding of the message_item_typing layout: it holds the layout's root view, on which it is stored. */
public final class MessageItemTypingBinding extends BindingRoot {
    public MessageItemTypingBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
