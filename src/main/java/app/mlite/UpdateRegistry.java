package app.mlite;

/**
 * Drops the send_latency row of a send, found by its offline threading id (the one slot). All
 * instances are equal: they stand for the same updater.
 */
public final class UpdateRegistry extends SqlUpdaterBase implements SqlUpdaterFactory {
    public static final String[] emptyArgs = {};
    public static final Object[] queryArgs = {
            "send_latency.deleters.DeleteByOfflineThreadingId",
            "send_latency",
            emptyArgs,
            0,
            null,
            null,
            "",
            0,
            "DELETE FROM send_latency WHERE offline_threading_id = ?",
            1};

    public UpdateRegistry() {
        super(queryArgs, "send_latency");
    }

    @Override
    public final ContentUpdater create(FieldWriter writer) {
        return new UpdateRecord(writer);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UpdateRegistry;
    }

    @Override
    public int hashCode() {
        return UpdateRegistry.class.hashCode();
    }
}
