/*
 * Shared millisecond constants for one day and one hour, plus nine cache slots that start out
 * null.
 */
package app.mlite;

import java.util.concurrent.TimeUnit;

public final class TimestampCaches {
    public static final long DAY_MS = TimeUnit.HOURS.toMillis(24L);
    public static final long HOUR_MS = TimeUnit.HOURS.toMillis(1L);
    public static final TimestampCache[] CACHES = new TimestampCache[9];
}
