package app.mlite;

import android.view.View;

import com.facebook.mig.lite.text.MigTextView;
import com.ralteria.mlite.R;

/** Binding of the send status decoration: the status text. */
public abstract class MessageDecorationStatusHolder extends MessageDecorationBinder {
    public final MigTextView statusText;

    protected MessageDecorationStatusHolder(BindingComponent bindingComponent, View root, MigTextView statusText) {
        super(bindingComponent, root);
        this.statusText = statusText;
    }

    /** Shows that the message went out (a failed send shows the send error decoration instead). */
    @Override
    public void render() {
        statusText.setText(R.string.share_recipient_sent);
    }
}
