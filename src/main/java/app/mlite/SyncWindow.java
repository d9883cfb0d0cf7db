package app.mlite;

/** The synced range of the inbox while a snapshot is translated: its oldest thread timestamp. */
public final class SyncWindow {
    public final DatabaseProvider provider;
    public final DatabaseSession session;
    public long oldestTimestamp;

    public SyncWindow(DatabaseProvider provider, DatabaseSession session) {
        this.provider = provider;
        this.session = session;
        this.oldestTimestamp = SyncRangeStore.loadOldestTimestamp(provider);
    }
}
