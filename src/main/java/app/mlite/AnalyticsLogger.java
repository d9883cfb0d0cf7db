package app.mlite;

/**
 * The app's analytics logger (one per process, made on first use).
 */
public class AnalyticsLogger {
    public static AnalyticsLogger instance;
}
