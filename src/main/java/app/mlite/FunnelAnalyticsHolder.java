package app.mlite;

// Holds the analytics logger used for funnel analytics
public final class FunnelAnalyticsHolder {
  /**
   * Static marker event, created once per class load with a null first argument.
   */
  public static final AnalyticsEvent funnelMarker =
      AnalyticsEvent.create(null, "funnel_analytics");
  public final AnalyticsLogger logger;

  public FunnelAnalyticsHolder(final AnalyticsLogger quickPerformanceLogger) {
    logger = quickPerformanceLogger;
  }
}
