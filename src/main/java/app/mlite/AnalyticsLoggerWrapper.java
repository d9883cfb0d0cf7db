package app.mlite;

/** The analytics logger that power-stats events go through. */
public final class AnalyticsLoggerWrapper {
    public final AnalyticsLogger logger;

    public AnalyticsLoggerWrapper(AnalyticsLogger logger) {
        this.logger = logger;
    }
}
