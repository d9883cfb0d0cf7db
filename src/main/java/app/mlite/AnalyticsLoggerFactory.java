package app.mlite;

import android.net.Uri;

import com.facebook.acra.util.UnsafeConnectionProvider;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Starts analytics events and receives the logged ones: each is written to the debug log and kept
 * in a bounded in-memory list that the uploader or a test can read. The app-state report of an
 * earlier run is also sent to the Lacrima server.
 */
public final class AnalyticsLoggerFactory {
    public static final int MAX_KEPT = 500;
    public static volatile boolean enabled = true;
    public static final List<AnalyticsEvent2> loggedEvents = new ArrayList<>();

    private AnalyticsLoggerFactory() {
    }

    public static AnalyticsEvent2 create(AnalyticsEvent event) {
        return new AnalyticsEvent2(event);
    }

    /** An event under the marker's module and name. */
    public static AnalyticsEvent2 create(LogMarker marker) {
        return new AnalyticsEvent2(AnalyticsEvent.create(marker.module, marker.name));
    }

    public static AnalyticsEvent2 createEvent(AnalyticsEvent event) {
        return create(event);
    }

    /** An event of the given type, filled like AnalyticsEvent events from AnalyticsFactory. */
    public static AnalyticsEvent createEvent(AnalyticsEventType type) {
        return AnalyticsEvent.create(type.module, type.name);
    }

    static void dispatch(AnalyticsEvent2 event) {
        Logger.logDebugTagged("Analytics", event.toString());
        synchronized (loggedEvents) {
            if (loggedEvents.size() >= MAX_KEPT) {
                loggedEvents.remove(0);
            }
            loggedEvents.add(event);
        }
        // The app-state report of an earlier run (the cold start event) is a session report: it
        // goes to the Lacrima server.
        if (ColdStartConfig.coldStartKey.name.equals(event.event.name)) {
            Properties report = new Properties();
            report.put("log_type", event.event.toString());
            for (Map.Entry<String, Object> field : event.fields.entrySet()) {
                report.put(field.getKey(), String.valueOf(field.getValue()));
            }
            try {
                new ReportUploader(Uri.parse(LacrimaConfig.endpoint), new UnsafeConnectionProvider(30000, null))
                        .upload(report, null, 1);
            } catch (IOException e) {
                Logger.error("AppStateReporter", e, "Could not send the app state report");
            }
        }
    }
}
