package app.mlite;

import com.facebook.quicklog.QuickPerformanceLogger;

/**
 * The performance logger that start-up markers are written to.
 */
public final class QuickPerformanceLoggerAdapter {
    public final QuickPerformanceLogger quickPerformanceLogger;

    public QuickPerformanceLoggerAdapter(QuickPerformanceLogger quickPerformanceLogger) {
        this.quickPerformanceLogger = quickPerformanceLogger;
    }
}
