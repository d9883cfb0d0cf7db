package app.mlite;

import android.os.Bundle;

import com.ralteria.mlite.R;

/**
 * The row of people active now above the threads, shown while someone is active (the active-now
 * query, watched while the list lives). Its confirmation dialog (id 1) asks to turn the row off;
 * the answer comes back through the thread list to the listener.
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
                hidden = true;
                row.setVisible(false);
            }
        }
    };

    /** The watch of the active-now query, between onCreate and onDestroy. */
    public RowSubscription subscription;
    public boolean hidden;

    public ActiveNowInboxUnit(InboxUnitContext unitContext, InboxUnitCallbacks unitCallbacks, SharedStore sharedStore) {
        this.unitContext = unitContext;
        this.unitCallbacks = unitCallbacks;
        this.sharedStore = sharedStore;
        row.setVisible(false);
    }

    @Override
    public void onCreate() {
        AsyncListController controller = unitContext.composerCallbacks.createController(
                new ActiveNowQuery(UserSession.getUserId()));
        controller.optional = true;
        controller.callbacks.add(new CursorCallback() {
            @Override
            public void onLoadFinished(Object result) {
                boolean anyoneActive = result instanceof RowView && ((RowView) result).getCount() > 0;
                row.setVisible(anyoneActive && !hidden);
            }
        });
        this.subscription = controller.start();
    }

    @Override
    public void onDestroy() {
        RowSubscription current = this.subscription;
        if (current != null) {
            current.registry.unregister(current.token);
            this.subscription = null;
        }
    }

    @Override
    public ListAdapterBase getAdapter() {
        return row;
    }
}
