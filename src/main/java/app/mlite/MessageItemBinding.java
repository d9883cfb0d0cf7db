package app.mlite;

import android.view.View;
import android.view.ViewGroup;

/** Binding of the message_item layout: it holds the layout's root view, on which it is stored. */
public final class MessageItemBinding extends BindingRoot {
    /** The item's container: the layout's root. */
    public final ViewGroup container;

    public MessageItemBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.container = (ViewGroup) root;
        setRootTag(root);
    }
}
