/*
 * Fixed ring holding the 100 most recent log messages, each stamped with wall-clock time, written
 * under one shared lock.
 */
package app.mlite;

public final class LogBuffer {

    public static final TimestampedMessage[] entries;

    public static final Object lock;

    public static int nextIndex;

    static {
        entries = new TimestampedMessage[100];
        lock = new Object();
    }

    public static void addLogEntry(String str) {
        synchronized (lock) {
            TimestampedMessage timestampedMessage = new TimestampedMessage(str, System.currentTimeMillis());
            TimestampedMessage[] timestampedMessageArr = entries;
            int i = nextIndex;
            timestampedMessageArr[i] = timestampedMessage;
            // Wraps to 0 after slot 99, so the 101st entry overwrites the oldest one; slots not
            // yet written stay null.
            nextIndex = (i + 1) % 100;
        }
    }
}
