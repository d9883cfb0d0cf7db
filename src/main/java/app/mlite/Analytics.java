package app.mlite;

/** Gives the app's analytics logger, made on first use. */
public final class Analytics {
    private Analytics() {
    }

    public static synchronized AnalyticsLogger getLogger() {
        if (AnalyticsLogger.instance == null) {
            AnalyticsLogger.instance = new AnalyticsLogger();
        }
        return AnalyticsLogger.instance;
    }
}
