package app.mlite;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralteria.mlite.R;

/**
 * Binding of the message_item_constraint_layout layout: its root constraint layout holds the
 * item's views; the spacers are found by id.
 */
public final class MessageItemConstraintLayoutBinding extends ConstraintMessageItemView {
    public MessageItemConstraintLayoutBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, (ConstraintLayout) root, (ConstraintLayout) root,
                root.findViewById(R.id.message_status), root.findViewById(R.id.message_sender));
        setRootTag(root);
    }
}
