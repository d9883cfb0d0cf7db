package app.mlite;

/** A structured log event with typed fields; send() and log() hand it to the app's log. */
public class StructuredEvent extends EventBuilder {
    public StructuredEvent(LogEvent event) {
        super(event);
    }

    public void addLong(String key, long value) {
        event.fields.put(key, value);
    }

    public void send() {
        log();
    }
}
