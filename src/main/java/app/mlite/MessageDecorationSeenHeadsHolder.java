package app.mlite;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Binding of the seen heads decoration: the row of heads and its text. */
public abstract class MessageDecorationSeenHeadsHolder extends MessageDecorationBinder {
    public final LinearLayout seenHeadsLayout;
    public final TextView seenText;

    protected MessageDecorationSeenHeadsHolder(BindingComponent bindingComponent, View root, LinearLayout seenHeadsLayout, TextView seenText) {
        super(bindingComponent, root);
        this.seenHeadsLayout = seenHeadsLayout;
        this.seenText = seenText;
    }

    /** Shows the heads' row only when someone has read up to the message. */
    @Override
    public void render() {
        seenHeadsLayout.setVisibility(message.seenHeadsHolder.hasSeenHeads() ? View.VISIBLE : View.GONE);
    }
}
