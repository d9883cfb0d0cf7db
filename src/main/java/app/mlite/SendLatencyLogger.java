package app.mlite;

import android.content.ContentValues;

/**
 * Writes the outcome of a send into its send_latency row. Writers of that table that must not
 * interleave (a new row and its timeout) lock on this class.
 */
public final class SendLatencyLogger {
    private SendLatencyLogger() {
    }

    /** Sets the outcome of the send and the time the app learned it, inside the transaction. */
    public static void logLatency(DatabaseTransaction transaction, String offlineThreadingId, long now, String outcome) {
        ContentValues values = new ContentValues();
        values.put("outcome", outcome);
        values.put("send_ack_timestamp", now);
        int changed = transaction.getDatabase().update("send_latency", values, "offline_threading_id = ?",
                new String[]{offlineThreadingId});
        if (changed > 0) {
            transaction.tableChanged("send_latency");
        }
    }
}
