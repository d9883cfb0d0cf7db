package app.mlite;

import android.os.SystemClock;

/** Converts SystemClock.uptimeMillis-based times to the clock of trace events (System.nanoTime). */
public final class TimeConverter {
    private TimeConverter() {
    }

    /** The trace-clock time of the given uptime, both in nanoseconds. */
    public static long toTraceTime(long uptimeNanos) {
        return uptimeNanos + (System.nanoTime() - SystemClock.uptimeMillis() * 1_000_000L);
    }
}
