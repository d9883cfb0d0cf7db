package app.mlite;

/**
 * Sets each participant's message_row_id to the row of the newest message of the thread that the
 * participant has read (at or before its read watermark): the message its seen head shows under.
 */
public final class ThreadWriteOperation extends SeenHeadsRebuildOperation {
    public ThreadWriteOperation() {
        super("thread_participant.updaters.RebuildSeenHeadsThread",
                "UPDATE thread_participant SET message_row_id = (SELECT m._id FROM messages m"
                        + " WHERE m.thread_key = thread_participant.participant_thread_key"
                        + " AND m.timestamp_ms <= thread_participant.read_watermark_timestamp_ms"
                        + " ORDER BY m.timestamp_ms DESC LIMIT 1)");
    }
}
