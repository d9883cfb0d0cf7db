package app.mlite;

import android.view.View;

/** A click on a row's view, passed on with the item that the row shows at the time of the click. */
public final class ClickListenerAdapter implements View.OnClickListener {
    public final ListItemHelper helper;
    public final MessageClickListener listener;

    public ClickListenerAdapter(ListItemHelper helper, MessageClickListener listener) {
        this.helper = helper;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        ClickLogger.logClick(view);
        listener.onItemClick(view, helper.item);
    }
}
