package app.mlite;

import android.os.Bundle;

import com.ralteria.mlite.R;

/**
 * The row of people active now above the threads. Its confirmation dialog (id 1) asks to turn
 * the row off; the answer comes back through the thread list to the listener.
 */
public final class ActiveNowInboxUnit extends InboxUnit {
    public static final int DIALOG_HIDE_ROW = 1;

    public final InboxUnitContext unitContext;
    public final InboxUnitCallbacks unitCallbacks;
    public final SharedStore sharedStore;
    public final AddAccountRow row = new AddAccountRow(R.layout.row_active_now_item);
    public final ConfirmationCallback listener = new ConfirmationCallback() {
        @Override
        public void onCancel(int id, Bundle extras) {
        }

        @Override
        public void onConfirm(int id, Bundle extras) {
            if (id == DIALOG_HIDE_ROW) {
                row.setVisible(false);
            }
        }
    };

    public ActiveNowInboxUnit(InboxUnitContext unitContext, InboxUnitCallbacks unitCallbacks, SharedStore sharedStore) {
        this.unitContext = unitContext;
        this.unitCallbacks = unitCallbacks;
        this.sharedStore = sharedStore;
    }

    @Override
    public ListAdapterBase getAdapter() {
        return row;
    }
}
