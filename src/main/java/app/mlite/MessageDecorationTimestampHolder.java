package app.mlite;

import android.text.format.DateUtils;
import android.view.View;

import com.facebook.mig.lite.text.MigTextView;

/** Binding of the timestamp decoration: the time text. */
public abstract class MessageDecorationTimestampHolder extends MessageDecorationBinder {
    public final MigTextView timestampText;

    protected MessageDecorationTimestampHolder(BindingComponent bindingComponent, View root, MigTextView timestampText) {
        super(bindingComponent, root);
        this.timestampText = timestampText;
    }

    /** Shows the time at which the message was sent. */
    @Override
    public void render() {
        timestampText.setText(DateUtils.formatDateTime(root.getContext(), message.getMessage().getTimestamp(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL));
    }
}
