package app.mlite;

import com.facebook.quicklog.QuickPerformanceLogger;

/**
 * A performance marker about to start on the app's marker logger: its id, its instance key (set by
 * the caller) and the time it starts at (instanceId, uptime ms).
 */
public final class CallMarker {
    public final QuickPerformanceLogger markerLogger;
    public final int markerId;
    public final long instanceId;
    public int key;
    public boolean started;

    public CallMarker(QuickPerformanceLogger markerLogger, int markerId, long instanceId) {
        this.markerLogger = markerLogger;
        this.markerId = markerId;
        this.instanceId = instanceId;
    }

    /** Records that the marker was started. */
    public static void markStarted(CallMarker marker) {
        marker.started = true;
    }
}
