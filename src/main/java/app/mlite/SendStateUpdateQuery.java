package app.mlite;

/**
 * Inserts the send_latency row of a send that the UI just started. Slots: offline threading id,
 * message type code, thread fbid, thread type ("g" or "c"), the live connection it started on,
 * same connection, UI send time, send start time, outcome.
 */
public final class SendStateUpdateQuery extends SqlUpdaterBase implements SqlUpdaterFactory {
    public static final String[] COLUMN_NAMES = {
            "offline_threading_id",
            "message_type",
            "thread_key",
            "thread_type",
            "connection_stamp",
            "same_connection",
            "ui_send_timestamp",
            "send_start_timestamp",
            "outcome"};
    public static final String[] UNIQUE_KEY_COLUMNS = {"offline_threading_id"};
    public static final Object[] TABLE_INFO = {
            "send_latency.inserters.SendStart",
            "send_latency",
            COLUMN_NAMES,
            Integer.valueOf(5),
            UNIQUE_KEY_COLUMNS,
            new int[]{0},
            null,
            Integer.valueOf(0),
            null,
            Integer.valueOf(0)};

    public SendStateUpdateQuery() {
        super(TABLE_INFO, "send_latency");
    }

    @Override
    public final ContentUpdater create(FieldWriter writer) {
        return new SendStateUpdate(writer);
    }
}
