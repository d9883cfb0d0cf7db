package app.mlite;

import java.util.Map;

/**
 * Logs the app's plain analytics events by name (module "mlite").
 */
public final class AnalyticsEvents {
    private AnalyticsEvents() {
    }

    /** Logs the event with the given extra fields (null for none). */
    public static void logEvent(String name, Map<String, String> extras) {
        AnalyticsEvent2 event = AnalyticsLoggerFactory.create(AnalyticsEvent.create("mlite", name));
        if (extras != null) {
            for (Map.Entry<String, String> extra : extras.entrySet()) {
                event.putString(extra.getKey(), extra.getValue());
            }
        }
        event.log();
    }
}
