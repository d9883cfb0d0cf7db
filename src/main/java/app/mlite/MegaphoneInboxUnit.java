package app.mlite;

import com.ralteria.mlite.R;

/** The megaphone (a one-off announcement card) above the threads; hidden while there is none. */
public final class MegaphoneInboxUnit extends InboxUnit {
    public final InboxUnitContext unitContext;
    public final InboxUnitCallbacks unitCallbacks;
    public final AddAccountRow row = new AddAccountRow(R.layout.inbox_megaphone);

    public MegaphoneInboxUnit(InboxUnitContext unitContext, InboxUnitCallbacks unitCallbacks) {
        this.unitContext = unitContext;
        this.unitCallbacks = unitCallbacks;
        row.setVisible(false);
    }

    @Override
    public ListAdapterBase getAdapter() {
        return row;
    }
}
