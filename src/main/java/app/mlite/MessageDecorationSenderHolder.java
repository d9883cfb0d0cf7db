package app.mlite;

import android.view.View;
import com.facebook.mig.lite.text.MigTextView;

/** Binding of the sender decoration: the sender's name. */
public abstract class MessageDecorationSenderHolder extends MessageDecorationBinder {
    public final MigTextView senderName;

    protected MessageDecorationSenderHolder(BindingComponent bindingComponent, View root, MigTextView senderName) {
        super(bindingComponent, root);
        this.senderName = senderName;
    }

    /** Shows the sender's name. */
    @Override
    public void render() {
        senderName.setText(message.getMessage().getSenderName());
    }
}
