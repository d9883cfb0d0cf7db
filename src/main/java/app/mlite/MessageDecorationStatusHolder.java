package app.mlite;

import android.view.View;
import com.facebook.mig.lite.text.MigTextView;

/** Binding of the send status decoration: the status text. */
public abstract class MessageDecorationStatusHolder extends BindingRoot {
    public final MigTextView statusText;

    protected MessageDecorationStatusHolder(BindingComponent bindingComponent, View root, MigTextView statusText) {
        super(bindingComponent, root);
        this.statusText = statusText;
    }
}
