/*
 * Decorator that stamps each event with the current process id before passing it to the wrapped
 * logger; now() comes straight from the delegate.
 */
package app.mlite;

import java.util.Map;

/** TimedEventLogger that adds a 'process_id' tag to every event. */
public final class ProcessIdEventLogger implements TimedEventLogger {
    public final TimedEventLogger delegate;

    public ProcessIdEventLogger(TimedEventLogger delegate) {
        this.delegate = delegate;
    }

    @Override
    public long now() {
        return delegate.now();
    }

    @Override
    public void logEvent(String eventName, Map<String, String> extraTags) {
        // Writes into the caller's map, so the map must be non-null and mutable, and any existing
        // process_id entry is overwritten.
        extraTags.put("process_id", Integer.toString(android.os.Process.myPid()));
        delegate.logEvent(eventName, extraTags);
    }
}
