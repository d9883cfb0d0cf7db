package app.mlite;

/** The last message translated in a thread: its id, offline id, time and content types. */
public final class ThreadStateSnapshot {
    public final String id;
    public final String clientMessageId;
    public final long timestamp;
    public final int contentTypes;

    public ThreadStateSnapshot() {
        this(null, null, 0L, 0);
    }

    public ThreadStateSnapshot(String id, String clientMessageId, long timestamp, int contentTypes) {
        this.id = id;
        this.clientMessageId = clientMessageId;
        this.timestamp = timestamp;
        this.contentTypes = contentTypes;
    }
}
