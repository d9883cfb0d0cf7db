package app.mlite;

/** An inbox unit made of one section of rows; refresh redraws them. */
public abstract class InboxSection extends InboxUnit {
    public final InboxUnitContext sectionHost;
    public final InboxUnitCallbacks callbacks;

    public InboxSection(InboxUnitContext sectionHost, InboxUnitCallbacks callbacks) {
        this.sectionHost = sectionHost;
        this.callbacks = callbacks;
    }

    public void refresh() {
        ListAdapterBase adapter = getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
