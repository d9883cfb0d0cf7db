/*
 * Runnable that records how long the process has been running into the analytics event it was
 * given.
 */
package app.mlite;

/** Puts the process uptime into the "pre" analytics event. */
public final class PreAnalyticsTask implements Runnable {
    private final AnalyticsEvent event;

    public PreAnalyticsTask(AnalyticsEvent event) {
        this.event = event;
    }

    @Override
    public void run() {
        if (event.isEnabled()) {
            // Both clocks are elapsedRealtime, so start 1000 and now 4500 give 3500 ms; a disabled
            // event gets nothing.
            event.put("process_uptime_ms",
                    android.os.SystemClock.elapsedRealtime() - android.os.Process.getStartElapsedRealtime());
        }
    }
}
