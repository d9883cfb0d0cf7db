package app.mlite;

import com.facebook.quicklog.QuickPerformanceLogger;

/** The app's performance-marker logger (the same one PerfMarkers uses). */
public final class QuickLogHolder {
    public static final QuickPerformanceLogger logger = PerfMarkers.logger;
}
