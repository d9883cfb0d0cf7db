package app.mlite;

import android.view.View;
import android.widget.ImageView;

/** Binding of the read status decoration: the status icon. */
public abstract class MessageDecorationReadStatusHolder extends MessageDecorationBinder {
    public final ImageView readStatusIcon;

    protected MessageDecorationReadStatusHolder(BindingComponent bindingComponent, View root, ImageView readStatusIcon) {
        super(bindingComponent, root);
        this.readStatusIcon = readStatusIcon;
    }

    /** Shows the read icon only when someone has read up to the message. */
    @Override
    public void render() {
        readStatusIcon.setVisibility(message.seenHeadsHolder.hasSeenHeads() ? View.VISIBLE : View.GONE);
    }
}
