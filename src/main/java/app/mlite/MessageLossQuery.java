package app.mlite;

/**
 * Messages in the send_latency table that were sent from the UI but never acknowledged, with
 * columns _id, offline_threading_id, thread_key, ui_send_timestamp, send_ack_timestamp,
 * sent_timestamp, server_sent_timestamp and outcome.
 */
public final class MessageLossQuery implements DaoSource {
    @Override
    public Object[] getQueryArgs() {
        String sql = "SELECT _id, offline_threading_id, thread_key, ui_send_timestamp, send_ack_timestamp,"
                + " sent_timestamp, server_sent_timestamp, outcome FROM send_latency"
                + " WHERE send_ack_timestamp IS NULL OR send_ack_timestamp = 0";
        return new Object[] {null, null, null, null, null, sql, null};
    }
}
