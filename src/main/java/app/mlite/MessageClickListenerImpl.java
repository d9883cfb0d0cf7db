package app.mlite;

import android.view.View;

/** Passes a tap on a message's content to the message row, so the row's own click handling runs. */
public final class MessageClickListenerImpl implements View.OnClickListener {
    public final View itemView;

    public MessageClickListenerImpl(View itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onClick(View view) {
        itemView.performClick();
    }
}
