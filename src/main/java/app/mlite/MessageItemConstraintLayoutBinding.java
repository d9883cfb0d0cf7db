package app.mlite;

import android.view.View;
import android.view.ViewGroup;

/** Binding of the message_item_constraint_layout layout: it holds the layout's root view, on which it is stored. */
public final class MessageItemConstraintLayoutBinding extends ConstraintMessageItemView {
    public MessageItemConstraintLayoutBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, (ViewGroup) root);
        setRootTag(root);
    }
}
