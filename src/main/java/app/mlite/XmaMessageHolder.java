package app.mlite;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Base of the binding of the message_content_xma_with_text layout: the message text and the shared link's container. */
public abstract class XmaMessageHolder extends BindingRoot {
    public final TextView messageText;
    public final LinearLayout xmaContainer;

    protected XmaMessageHolder(BindingComponent bindingComponent, View root, TextView messageText,
            LinearLayout xmaContainer) {
        super(bindingComponent, root);
        this.messageText = messageText;
        this.xmaContainer = xmaContainer;
    }
}
