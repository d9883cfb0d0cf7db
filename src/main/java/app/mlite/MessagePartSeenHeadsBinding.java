package app.mlite;

import android.view.View;

/** Binding of the message_part_seen_heads layout: it holds the layout's root view, on which it is stored. */
public final class MessagePartSeenHeadsBinding extends BindingRoot {
    public MessagePartSeenHeadsBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
