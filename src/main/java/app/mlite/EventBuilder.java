package app.mlite;

/** Fills the fields of a structured log event, then logs it. */
public class EventBuilder {
    public final LogEvent event;

    public EventBuilder(LogEvent event) {
        this.event = event;
    }

    public void put(String key, String value) {
        event.fields.put(key, value);
    }

    public void addValue(String key, String value) {
        put(key, value);
    }

    public void putStruct(String key, AppStateEvent struct) {
        event.fields.put(key, struct.fields);
    }

    public void log() {
        event.log();
    }
}
