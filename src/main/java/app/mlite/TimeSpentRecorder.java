package app.mlite;

import android.os.SystemClock;

/**
 * Time spent in the app: record(0) when it comes to the foreground, record(2) when it goes to the
 * background, which logs how long it was in the foreground.
 */
public final class TimeSpentRecorder {
    public static final AnalyticsEvent TIME_SPENT = AnalyticsEvent.create("mlite", "mlite_time_spent");
    private static long foregroundSinceMs = -1L;

    private TimeSpentRecorder() {
    }

    public static synchronized void record(int event) {
        long now = SystemClock.elapsedRealtime();
        if (event == 0) {
            foregroundSinceMs = now;
        } else if (event == 2 && foregroundSinceMs >= 0) {
            AnalyticsEvent2 spent = AnalyticsLoggerFactory.create(TIME_SPENT);
            if (spent.isEnabled()) {
                spent.put("time_spent_ms", now - foregroundSinceMs);
                spent.log();
            }
            foregroundSinceMs = -1L;
        }
    }
}
