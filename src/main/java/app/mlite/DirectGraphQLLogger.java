package app.mlite;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Logs the outcome of each direct GraphQL response: its query name, payload size and how long it
 * took since its request was sent (pending holds the send times by the request's full key).
 */
public final class DirectGraphQLLogger {
    public static final Map<String, RequestTiming> pending = new ConcurrentHashMap<>();

    private DirectGraphQLLogger() {
    }

    /** A new event of the given outcome; null while analytics are off. */
    public static AnalyticsEvent createEvent(String outcome) {
        return AnalyticsLoggerFactory.enabled ? AnalyticsEvent.create("direct_graphql", outcome) : null;
    }

    /** Adds the time from the request's send to nowMs, when the send was timed. */
    public static void finish(AnalyticsEvent event, RequestTiming timing, long nowMs) {
        if (timing != null) {
            event.addLong("duration_ms", nowMs - timing.sentAtMs);
        }
    }

    public static void log(ProcessName key, String outcome, boolean direct, ByteBuffer payload, boolean flag) {
        long now = android.os.SystemClock.elapsedRealtime();
        RequestTiming timing = key.fullName == null ? null : pending.remove(key.fullName);
        AnalyticsEvent event = createEvent(outcome);
        if (event != null) {
            event.addString("graphql_name", key.baseName);
            event.addBoolean("is_direct", direct);
            event.addBoolean("flag", flag);
            event.addLong("payload_size", payload == null ? 0 : payload.remaining());
            finish(event, timing, now);
            event.send();
        }
    }
}
