/*
 * Pushes observed int values into a RowState and asks the owner's SettingsList to refresh only
 * when the value actually changes.
 */
package app.mlite;

public final class RowSubscriber implements IntValueObserver {
    public final RowState state;
    public final RowListener owner;

    @Override
    public final void onValueChanged(int value) {
        RowState rowState = this.state;
        // A repeated equal value does nothing. needsRefresh is set before refresh is called, so
        // refresh sees the pending flag.
        if (rowState.state != value) {
            rowState.state = value;
            SettingsList updateState = this.owner.list;
            updateState.needsRefresh = true;
            SettingsList.refresh(updateState);
        }
    }

    public RowSubscriber(RowState rowState, RowListener listener) {
        this.state = rowState;
        this.owner = listener;
    }
}
