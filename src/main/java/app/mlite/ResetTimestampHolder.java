/*
 * Holds one reset timestamp; it is volatile, so a write on one thread is seen on the others.
 */
package app.mlite;

public final class ResetTimestampHolder {
    public volatile static long resetTimestamp;
}
