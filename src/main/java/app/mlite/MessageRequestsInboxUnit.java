/*
 * Ties the bar's single row to a pending request count. onCreate loads
 * MessageRequestsPendingQuery, and the loaded result sets the count and the row's visibility. It
 * also registers a ThreadsTable observer that reloads on each change, and onDestroy removes that
 * observer. The row is the unit's adapter and binds the count into its label.
 */
package app.mlite;

import android.widget.TextView;

import com.ralteria.mlite.R;

/**
 * The message requests bar above the threads. It stays hidden until the pending requests query
 * finds requests (setPendingCount); it follows changes to the threads while the list lives, and a
 * tap opens the message requests screen.
 */
public final class MessageRequestsInboxUnit extends InboxUnit {
    public final InboxUnitContext unitContext;
    public final InboxUnitCallbacks unitCallbacks;
    public int pendingCount;
    /**
     * The label reads pendingCount only at bind time, so a new count shows only after the row is
     * notified.
     */
    public final AddAccountRow row = new AddAccountRow(R.layout.row_message_requests_bar) {
        @Override
        public void onBindRow(ItemViewHolder holder, int position) {
            TextView label = holder.itemView.findViewById(R.id.message_requests_bar_text);
            label.setText(label.getContext().getString(R.string.message_requests_bar_label, pendingCount));
        }
    };
    /** The watch of the threads, between onCreate and onDestroy. */
    public RowSubscription subscription;

    public MessageRequestsInboxUnit(InboxUnitContext unitContext, InboxUnitCallbacks unitCallbacks) {
        this.unitContext = unitContext;
        this.unitCallbacks = unitCallbacks;
        // The row stays hidden until a load reports at least one request.
        row.setVisible(false);
        row.setClickListener(R.id.message_requests_bar_text,
                v -> new MessageRequestsNavigator(v.getContext()).openMessageRequests());
    }

    public void setPendingCount(int count) {
        this.pendingCount = count;
        row.setVisible(count > 0);
        row.notifyDataSetChanged();
    }

    @Override
    public void onCreate() {
        AsyncListController controller = unitContext.composerCallbacks.createController(new MessageRequestsPendingQuery());
        controller.optional = true;
        controller.callbacks.add(new CursorCallback() {
            @Override
            public void onLoadFinished(Object result) {
                // A result that is not a RowView, such as null, counts as 0 and hides the bar.
                setPendingCount(result instanceof RowView ? ((RowView) result).getCount() : 0);
            }
        });
        TableChangeNotifier.Observer observer = tables -> controller.load();
        TableChangeNotifier.INSTANCE.register(new Object[] {ThreadsTable.class}, observer);
        // The registry and observer are kept so onDestroy can unregister them; otherwise the
        // observer would go on reloading after the list is gone.
        this.subscription = new RowSubscription(TableChangeNotifier.INSTANCE, observer);
        controller.load();
    }

    @Override
    public void onDestroy() {
        RowSubscription current = this.subscription;
        // The null check makes a second onDestroy, or one without onCreate, do nothing.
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
