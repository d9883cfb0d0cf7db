package app.mlite;

/** The event logged when a thread with a custom colour, emoji or name is opened. */
public final class CustomizedThreadAnalytics {
    public static final CustomizedThreadAnalytics INSTANCE = new CustomizedThreadAnalytics();

    public final AnalyticsEvent eventName = AnalyticsEvent.create("mlite", "mlite_open_customized_thread");
}
