/*
 * Holds one QuickPerformanceLogger under four names, with static shortcuts that start and end
 * markers on it.
 */
package app.mlite;

import com.facebook.quicklog.QuickPerformanceLogger;

/** The app's performance logger; the four fields are the same logger. */
public final class PerfMarkers {
    public static final QuickPerformanceLogger logger = new QuickPerformanceLogger();
    /**
     * Every alias is the same instance, so a marker started through one name can be ended through
     * any other.
     */
    public static final QuickPerformanceLogger markers = logger;
    public static final QuickPerformanceLogger quickLog = logger;
    public static final QuickPerformanceLogger qpl = logger;

    private PerfMarkers() {
    }

    public static void start(int markerId) {
        logger.markerStart(markerId);
    }

    public static void markerEnd(int markerId, short action) {
        logger.markerEnd(markerId, action);
    }
}
