/*
 * Immutable pair of a message and its long timestamp.
 */
package app.mlite;

public final class TimestampedMessage {
    public final long timestamp;

    public final String message;

    public TimestampedMessage(String str, long j) {
        message = str;
        timestamp = j;
    }

}
