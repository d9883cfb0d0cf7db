package app.mlite;

import android.database.Cursor;

/**
 * Every send_latency row, with its columns in table order: _id, offline_threading_id,
 * message_type, thread_key, thread_type, same_connection, ui_send_timestamp,
 * send_start_timestamp, send_ack_timestamp, sent_timestamp, server_sent_timestamp,
 * delivered_timestamp, outcome.
 */
public final class SendLatencyQuery implements DaoSource {
    public static final String SQL = "SELECT _id, offline_threading_id, message_type, thread_key, thread_type,"
            + " same_connection, ui_send_timestamp, send_start_timestamp, send_ack_timestamp, sent_timestamp,"
            + " server_sent_timestamp, delivered_timestamp, outcome FROM send_latency";

    @Override
    public Object[] getQueryArgs() {
        return new Object[] {null, null, null, null, null, SQL, null};
    }

    public QueryResultCursor wrapCursor(Cursor cursor) {
        return new QueryResultCursor(cursor);
    }
}
