package app.mlite;

import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

import java.util.concurrent.TimeUnit;

/**
 * The frame counts of one list's current scroll: frames drawn, the scroll's length (ms) and the
 * time lost to frames that took longer than one refresh of the display (ns). The ticker adds to
 * them on each frame while the list scrolls.
 */
public final class FrameDropMonitor {
    /** The most drop time that one scroll reports. */
    public static final long MAX_DROP_NANOS = TimeUnit.SECONDS.toNanos(10);

    public final TagHolder tagHolder;
    /** One refresh of the display, in ns. */
    public final long frameNanos;
    public final FrameDropTicker scrollTracker;
    public boolean monitoring;
    public double frameCount;
    public double dropDuration;
    public long totalDropNanos;

    public FrameDropMonitor(TagHolder tagHolder, Context context) {
        this.tagHolder = tagHolder;
        float refreshRate = 60f;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager != null ? windowManager.getDefaultDisplay() : null;
        if (display != null && display.getRefreshRate() >= 10f) {
            refreshRate = display.getRefreshRate();
        }
        this.frameNanos = (long) (TimeUnit.SECONDS.toNanos(1) / refreshRate);
        this.scrollTracker = new FrameDropTicker(this);
    }

    /** Adds one frame that came intervalNanos after the one before. */
    public void onFrame(long intervalNanos) {
        frameCount += 1;
        dropDuration += intervalNanos / 1_000_000.0;
        if (intervalNanos > frameNanos) {
            totalDropNanos += intervalNanos - frameNanos;
        }
    }
}
