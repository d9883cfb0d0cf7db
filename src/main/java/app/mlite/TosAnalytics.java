package app.mlite;

/** Events of the terms-of-service flow. */
public final class TosAnalytics {
    public static AnalyticsEvent2 getEvent(String name) {
        return new AnalyticsEvent2(AnalyticsEvent.create("oxygen_tos", name));
    }
}
