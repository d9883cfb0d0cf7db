package app.mlite;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Base of the binding of the message_content_xma_with_text layout: the message text and the shared link's container. */
public abstract class XmaMessageBinding extends BindingRoot {
    public final TextView messageText;
    public final LinearLayout layout;

    protected XmaMessageBinding(BindingComponent bindingComponent, View root, TextView messageText,
            LinearLayout layout) {
        super(bindingComponent, root);
        this.messageText = messageText;
        this.layout = layout;
    }
}
