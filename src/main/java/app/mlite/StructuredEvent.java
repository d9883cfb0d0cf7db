package app.mlite;

/** A structured log event with typed fields; send() and log() hand it to the app's log. */
public class StructuredEvent extends EventBuilder {
    /** The event being filled; isSampled() tells whether it will be logged. */
    public final LogEvent eventLogger;

    public StructuredEvent(LogEvent event) {
        super(event);
        this.eventLogger = event;
    }

    public void setString(String key, String value) {
        put(key, value);
    }

    public void setLong(String key, long value) {
        addLong(key, value);
    }

    public void putString(String key, String value) {
        put(key, value);
    }

    public void putLong(String key, long value) {
        addLong(key, value);
    }

    public void addLong(String key, long value) {
        event.fields.put(key, value);
    }

    public void send() {
        log();
    }
}
