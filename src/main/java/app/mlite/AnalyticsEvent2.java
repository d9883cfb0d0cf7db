package app.mlite;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One analytics event being built: named fields in the order they were added, handed to
 * AnalyticsLoggerFactory by log(). The put and add forms do the same thing.
 */
public final class AnalyticsEvent2 {
    public final AnalyticsEvent event;
    public final Map<String, Object> fields = new LinkedHashMap<>();
    public boolean logged;

    public AnalyticsEvent2(AnalyticsEvent event) {
        this.event = event;
    }

    /** True when the event is to be logged at all (every event is; there is no sampling config). */
    public boolean isEnabled() {
        return AnalyticsLoggerFactory.enabled;
    }

    public boolean shouldLog() {
        return isEnabled();
    }

    public boolean isSampled() {
        return isEnabled();
    }

    public boolean isLoggable() {
        return isEnabled();
    }

    public boolean isActive() {
        return isEnabled();
    }

    public AnalyticsEvent2 putString(String key, String value) {
        fields.put(key, value);
        return this;
    }

    public AnalyticsEvent2 put(String key, Object value) {
        fields.put(key, value);
        return this;
    }

    public AnalyticsEvent2 putLong(String key, long value) {
        fields.put(key, value);
        return this;
    }

    public AnalyticsEvent2 putBoolean(String key, boolean value) {
        fields.put(key, value);
        return this;
    }

    public AnalyticsEvent2 addString(String key, String value) {
        return putString(key, value);
    }

    public AnalyticsEvent2 addBoolean(String key, boolean value) {
        return putBoolean(key, value);
    }

    public AnalyticsEvent2 addNumber(String key, long value) {
        return putLong(key, value);
    }

    public AnalyticsEvent2 addInt(String key, int value) {
        return addLong(key, value);
    }

    public AnalyticsEvent2 addLong(String key, long value) {
        return putLong(key, value);
    }

    public AnalyticsEvent2 record(String key, String value) {
        return putString(key, value);
    }

    /** The event's fields as parameters (arrays and nested groups can be added). */
    public QueryParams getParams() {
        return new QueryParams(fields);
    }

    /** Hands the event to the logger once; later calls do nothing. */
    public void log() {
        if (!logged) {
            logged = true;
            AnalyticsLoggerFactory.dispatch(this);
        }
    }

    public void commit() {
        log();
    }

    @Override
    public String toString() {
        return event + " " + fields;
    }
}
