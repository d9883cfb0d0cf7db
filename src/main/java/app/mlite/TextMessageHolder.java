package app.mlite;

import android.view.View;
import android.widget.TextView;

/** Binding of a text message: the message text. */
public abstract class TextMessageHolder extends BindingRoot {
    public final TextView messageText;

    protected TextMessageHolder(BindingComponent bindingComponent, View root, TextView messageText) {
        super(bindingComponent, root);
        this.messageText = messageText;
    }
}
