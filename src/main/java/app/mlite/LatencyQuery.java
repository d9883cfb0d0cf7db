package app.mlite;

/**
 * Records that a message reached the server: the time the app saw it sent and the server's
 * timestamp of the message. Slots: sent time, server sent time, offline threading id.
 */
public final class LatencyQuery extends SqlUpdaterBase implements SqlUpdaterFactory {
    public static final String[] emptyArgs = {};
    public static final Object[] queryArgs = {
            "send_latency.updaters.MessageSent",
            "send_latency",
            emptyArgs,
            0,
            null,
            null,
            "",
            0,
            "UPDATE send_latency SET sent_timestamp = ?, server_sent_timestamp = ? WHERE offline_threading_id = ?",
            3};

    public LatencyQuery() {
        super(queryArgs, "send_latency");
    }

    @Override
    public final ContentUpdater create(FieldWriter writer) {
        return new LatencyStatement(writer);
    }
}
