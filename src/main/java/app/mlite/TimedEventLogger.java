package app.mlite;

import java.util.Map;

/** Logs named events with extra tags, on its own clock. */
public interface TimedEventLogger {
    /** The logger's current time in milliseconds. */
    long now();

    void logEvent(String eventName, Map<String, String> extraTags);
}
