package app.mlite;

import java.util.LinkedHashMap;
import java.util.Map;

/** A structured log event being filled in; log() hands it to the app's log. */
public final class LogEvent {
    public final String name;
    public final EventConstants category;
    public final Map<String, Object> fields = new LinkedHashMap<>();

    public LogEvent(String name, EventConstants category) {
        this.name = name;
        this.category = category;
    }

    public void addBoolean(String key, boolean value) {
        fields.put(key, value);
    }

    public boolean isSampled() {
        return true;
    }

    public void log() {
        Logger.log("MLite/StructuredLog", name + " " + fields);
    }
}
