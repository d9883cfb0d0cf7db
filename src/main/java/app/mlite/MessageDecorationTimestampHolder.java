package app.mlite;

import android.view.View;
import com.facebook.mig.lite.text.MigTextView;

/** Binding of the timestamp decoration: the time text. */
public abstract class MessageDecorationTimestampHolder extends BindingRoot {
    public final MigTextView timestampText;

    protected MessageDecorationTimestampHolder(BindingComponent bindingComponent, View root, MigTextView timestampText) {
        super(bindingComponent, root);
        this.timestampText = timestampText;
    }
}
