package app.mlite;

import android.content.Context;
import android.view.View;

/** A tap on a message's content: the thread's message action handler acts on it, when there is one. */
public final class MessageClickHandler implements View.OnClickListener {
    public final MessageActionHandler actionHandler;

    public MessageClickHandler(Context context, LinkHandler linkHandler, ThreadController threadController,
            MessageActionHandler actionHandler) {
        this.actionHandler = actionHandler;
    }

    @Override
    public void onClick(View view) {
        if (actionHandler != null) {
            actionHandler.onClick(view);
        }
    }
}
