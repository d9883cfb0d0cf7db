package app.mlite;

/**
 * Names an analytics event (module, may be null, and name), its kind, and whether it is logged at
 * all.
 */
public final class LogMarker {
    public final String module;
    public final String name;
    public final LogEventType eventType;
    public final boolean enabled;

    public LogMarker(String module, String name, LogEventType eventType, boolean enabled) {
        this.module = module;
        this.name = name;
        this.eventType = eventType;
        this.enabled = enabled;
    }

    public static LogMarker create(String module, String name) {
        return new LogMarker(module, name, LogEventType.CLIENT_EVENT, true);
    }

    @Override
    public String toString() {
        return module == null ? name : module + ":" + name;
    }
}
