/*
 * Builds typed analytics events under syncprotocol, returning null when they should not be logged.
 * It also holds two values SyncJobHandler uses: a flag that lets the first handled procedure log,
 * and the last push time in elapsed-realtime milliseconds.
 */
package app.mlite;

public final class SyncProtocolLogger {
    public static final AnalyticsEvent logKey = AnalyticsEvent.create("syncprotocol", "mlite_sync_job_manager");
    public static boolean loggingEnabled = true;
    public static long lastPushTime;

    public static AnalyticsEvent2 startEvent(String str) {
        AnalyticsEvent2 testEvent = AnalyticsLoggerFactory.create(logKey);
        if (!testEvent.shouldLog()) {
            return null;
        }
        testEvent.addString("event_type", str);
        return testEvent;
    }
}
