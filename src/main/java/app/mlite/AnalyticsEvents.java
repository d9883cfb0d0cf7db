package app.mlite;

import java.util.Map;

/**
 * Logs the app's plain analytics events by name (module "mlite").
 */
public final class AnalyticsEvents {
    /** Logged when videos are picked or captured to be sent (video_count, is_captured). */
    public static final AnalyticsEvent VIDEO_PICKER = AnalyticsEvent.create("mlite", "mlite_video_picker");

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
