package app.mlite;

/**
 * Names one analytics event: the module that logs it (may be null) and the event name.
 */
public final class AnalyticsEvent {
    public final String module;
    public final String name;

    private AnalyticsEvent(String module, String name) {
        this.module = module;
        this.name = name;
    }

    public static AnalyticsEvent create(String module, String name) {
        return new AnalyticsEvent(module, name);
    }

    /** False when the marker that started this event is switched off. */
    public boolean enabled = true;
    /** Values of an event started by AnalyticsFactory, in the order they were put. */
    public final java.util.Map<String, Object> fields = new java.util.LinkedHashMap<>();

    /** The event's values, for callers that put them through QueryParams. */
    public QueryParams getParams() {
        return new QueryParams(fields);
    }

    public boolean shouldLog() {
        return enabled && AnalyticsLoggerFactory.enabled;
    }

    public boolean isLoggable() {
        return shouldLog();
    }

    public boolean isEnabled() {
        return shouldLog();
    }

    public boolean isSampled() {
        return shouldLog();
    }

    public AnalyticsEvent put(String key, Object value) {
        fields.put(key, value);
        return this;
    }

    public AnalyticsEvent putString(String key, String value) {
        return put(key, value);
    }

    public AnalyticsEvent addString(String key, String value) {
        return put(key, value);
    }

    /** A duration in ms of uptime. */
    public AnalyticsEvent addTimedUpTimeMs(String key, long durationMs) {
        return put(key, durationMs);
    }

    public AnalyticsEvent putLong(String key, long value) {
        return put(key, value);
    }

    public AnalyticsEvent putNumber(String key, long value) {
        return put(key, value);
    }

    public AnalyticsEvent putBoolean(String key, boolean value) {
        return put(key, value);
    }

    public AnalyticsEvent addBoolean(String key, boolean value) {
        return put(key, value);
    }

    public AnalyticsEvent addInt(String key, int value) {
        return put(key, value);
    }

    public AnalyticsEvent addLong(String key, long value) {
        return put(key, value);
    }

    /** Hands the event with its values to the analytics logger. */
    public void log() {
        if (shouldLog()) {
            AnalyticsEvent2 event = new AnalyticsEvent2(this);
            event.fields.putAll(fields);
            event.log();
        }
    }

    public void send() {
        log();
    }

    public void commit() {
        log();
    }

    @Override
    public String toString() {
        return module == null ? name : module + ":" + name;
    }
}
