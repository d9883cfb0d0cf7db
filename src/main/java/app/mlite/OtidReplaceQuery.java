package app.mlite;

/**
 * Marks a send as started on the server: sets its send start time and swaps the offline threading
 * id for the one assigned by the server. Slots: start time, new id, old id.
 */
public final class OtidReplaceQuery extends SqlUpdaterBase implements SqlUpdaterFactory {
    public static final String[] emptyArgs = {};
    public static final Object[] queryArgs = {
            "send_latency.updaters.ReplaceOfflineThreadingId",
            "send_latency",
            emptyArgs,
            0,
            null,
            null,
            "",
            0,
            "UPDATE send_latency SET send_start_timestamp = ?, offline_threading_id = ? WHERE offline_threading_id = ?",
            3};

    public OtidReplaceQuery() {
        super(queryArgs, "send_latency");
    }

    @Override
    public final ContentUpdater create(FieldWriter writer) {
        return new OtidReplaceStatement(writer);
    }
}
