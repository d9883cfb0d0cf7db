package app.mlite;

/**
 * Sets each participant's last_message_timestamp_ms to the newest message of the thread that the
 * participant has read (at or before its read watermark).
 */
public final class InboxWriteOperation extends SeenHeadsRebuildOperation {
    public InboxWriteOperation() {
        super("thread_participant.updaters.RebuildSeenHeadsInbox",
                "UPDATE thread_participant SET last_message_timestamp_ms = (SELECT MAX(m.timestamp_ms)"
                        + " FROM messages m WHERE m.thread_key = thread_participant.participant_thread_key"
                        + " AND m.timestamp_ms <= thread_participant.read_watermark_timestamp_ms)");
    }
}
