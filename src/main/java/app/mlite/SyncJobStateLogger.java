/*
 * Builds an mlite_sync_job_state analytics event tagged with an event type, or returns null when
 * the event should not be logged, so callers must check for null.
 */
package app.mlite;

public final class SyncJobStateLogger {
    public static final AnalyticsEvent eventKey = AnalyticsEvent.create(null, "mlite_sync_job_state");

    public static AnalyticsEvent2 startEvent(String str) {
        AnalyticsEvent2 testEvent = AnalyticsLoggerFactory.create(eventKey);
        if (!testEvent.shouldLog()) {
            return null;
        }
        testEvent.addString("event_type", str);
        return testEvent;
    }
}
