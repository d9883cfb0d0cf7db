package app.mlite;

import com.ralteria.mlite.R;

/**
 * The message requests bar above the threads. It stays hidden until a load reports pending
 * requests (setPendingCount).
 */
public final class MessageRequestsInboxUnit extends InboxUnit {
    public final InboxUnitContext unitContext;
    public final InboxUnitCallbacks unitCallbacks;
    public final AddAccountRow row = new AddAccountRow(R.layout.row_message_requests_bar);

    public MessageRequestsInboxUnit(InboxUnitContext unitContext, InboxUnitCallbacks unitCallbacks) {
        this.unitContext = unitContext;
        this.unitCallbacks = unitCallbacks;
        row.setVisible(false);
    }

    public void setPendingCount(int count) {
        row.setVisible(count > 0);
    }

    @Override
    public ListAdapterBase getAdapter() {
        return row;
    }
}
