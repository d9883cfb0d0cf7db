/*
 * Binds one message action's model and tap listener to its views. Setting either one asks for a
 * rebind, and executeBindings then puts the model's label on the text view, its icon above it, and
 * the listener on the root view.
 */
package app.mlite;

import android.view.View;

import com.facebook.mig.lite.text.MigTextView;

/** Binding of one message action: the label with its icon above it; a tap runs the action. */
public abstract class MessageActionItemBinding extends BindingRoot {
    public final MigTextView textView;
    public MessageActionItemModel model;
    public View.OnClickListener clickListener;

    protected MessageActionItemBinding(BindingComponent bindingComponent, View root, MigTextView textView) {
        super(bindingComponent, root);
        this.textView = textView;
    }

    public void setModel(MessageActionItemModel model) {
        this.model = model;
        requestRebind();
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // With no model set, the text and the top drawable are cleared to null, so nothing is left
        // over from an earlier item.
        MessageActionItemModel current = model;
        textView.setText(current != null ? current.label : null);
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, current != null ? current.icon : null, null, null);
        root.setOnClickListener(clickListener);
    }
}
