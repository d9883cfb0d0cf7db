/*
 * Turns a RecyclerView's scroll states into frame-drop measurements. Any non-idle state starts the
 * FrameDropMonitor, and the return to idle stops it, reports the collected numbers and clears
 * them. The monitor's monitoring flag keeps start and stop paired, so repeated dragging or
 * settling states start tracking only once. At most one analytics event is logged per scroll,
 * tagged with the screen tag given at construction, and only when the scroll has a positive
 * duration.
 */
package app.mlite;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.TimeUnit;

public final class FrameDropScrollListener extends ScrollListenerBase {
    public final FrameDropMonitor frameDropMonitor;

    public FrameDropScrollListener(Context context, String tag) {
        this.frameDropMonitor = new FrameDropMonitor(new TagHolder(tag), context);
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        FrameDropMonitor monitor = this.frameDropMonitor;
        boolean isMonitoring = monitor.monitoring;
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                if (isMonitoring) {
                    monitor.monitoring = false;
                    monitor.scrollTracker.stop();

                    // Both figures are capped before logging: the duration at 1000.0 and the drops
                    // at MAX_DROP_NANOS. For example, 3,400,000 ns of drops become 3 ms, because
                    // toMillis truncates.
                    double durationMs = Math.min(monitor.dropDuration, 1000.0);
                    long dropNanos = Math.min(monitor.totalDropNanos, FrameDropMonitor.MAX_DROP_NANOS);
                    long droppedMs = TimeUnit.NANOSECONDS.toMillis(dropNanos);

                    TagHolder tagHolder = monitor.tagHolder;
                    FrameDropStats stats = new FrameDropStats(durationMs, droppedMs);
                    synchronized (tagHolder) {
                        String tag = tagHolder.tag;
                        long scrollDuration = stats.durationMs;
                        // A zero duration logs nothing, but the counters below are still cleared.
                        if (scrollDuration > 0) {
                            AnalyticsEvent2 event = AnalyticsLoggerFactory.create(LargeFrameDropAnalytics.largeFrameDropKey);
                            if (event.isLoggable()) {
                                event.putLong("large_frame_drop", stats.droppedMs);
                                event.putLong("time_spent", scrollDuration);
                                event.putString("ui_tag", tag);
                                event.log();
                            }
                        }
                    }

                    // The counters are reset after every stop, whether or not anything was logged,
                    // so the next scroll starts from zero.
                    monitor.frameCount = 0.0;
                    monitor.dropDuration = 0.0;
                    monitor.totalDropNanos = 0L;
                }
                break;
            default:
                if (!isMonitoring) {
                    monitor.monitoring = true;
                    monitor.scrollTracker.start();
                    synchronized (monitor.tagHolder) {
                        // No-op
                    }
                }
                break;
        }
    }
}
