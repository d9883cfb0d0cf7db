package app.mlite;

import android.view.View;

/** Binding of the message_item_constraint_layout layout: it holds the layout's root view, on which it is stored. */
public final class MessageItemConstraintLayoutBinding extends BindingRoot {
    public MessageItemConstraintLayoutBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
