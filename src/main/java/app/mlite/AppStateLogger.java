package app.mlite;

import java.util.Map;

/**
 * Logs the app-state events of a send: an event names the send's tracking key and its thread, and
 * is logged with its extra data and its fields.
 */
public final class AppStateLogger {
    private AppStateLogger() {
    }

    public static AppStateEventTypeB create(String trackingKey, String threadKey) {
        AppStateEventTypeB event = new AppStateEventTypeB();
        event.put("tracking_key", trackingKey);
        event.put("thread_key", threadKey);
        return event;
    }

    public static void log(AppStateEventTypeB event, AppStateEventTypeD extra, AppStateEventTypeC fields) {
        AnalyticsEvent analyticsEvent = AnalyticsEvent.create("app_state", String.valueOf(event.fields.get("tracking_key")));
        if (!analyticsEvent.isEnabled()) {
            return;
        }
        analyticsEvent.putString("thread_key", String.valueOf(event.fields.get("thread_key")));
        for (Map.Entry<String, Object> entry : extra.fields.entrySet()) {
            analyticsEvent.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        for (Map.Entry<String, Object> entry : fields.fields.entrySet()) {
            analyticsEvent.put(entry.getKey(), entry.getValue());
        }
        analyticsEvent.log();
    }
}
