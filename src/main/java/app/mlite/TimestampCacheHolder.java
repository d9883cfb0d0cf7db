/*
 * Static shared TimestampCache plus a SimpleSendMessageTimestampCache$1 runnable stored as
 * cleanupTask, both created at class load.
 */
package app.mlite;

import com.ralteria.mlite.syncpre.latency.logger.SimpleSendMessageTimestampCache$1;

public final class TimestampCacheHolder {
    public static final TimestampCache cache = new TimestampCache<>();
    public static final Runnable cleanupTask =
            new SimpleSendMessageTimestampCache$1();
}
