/*
 * Logs message notification actions as analytics events and bumps named counters in the
 * process-wide registry's counter group. When analytics is disabled, logEvent drops the event
 * without logging it.
 */
package app.mlite;

/**
 * Message notification analytics: one event per notification action, and counters.
 */
public final class AnalyticsLogger3 {
    public static final AnalyticsEvent EVENT = AnalyticsEvent.create("mlite", "mlite_message_notification");
    public static final String COUNTERS = "message_notification_counters";

    private AnalyticsLogger3() {
    }

    public static void logEvent(String action) {
        AnalyticsEvent2 event = AnalyticsLoggerFactory.create(EVENT);
        if (event.isEnabled()) {
            event.putString("action", action);
            event.log();
        }
    }

    public static void incrementCounter(String name) {
        AnalyticsCounters counters;
        // The counter group is looked up under AnalyticsProvider.class, the same lock that the
        // static synchronized getRegistry takes; the increment runs after the lock is released.
        synchronized (AnalyticsProvider.class) {
            AnalyticsRegistry registry = AnalyticsProvider.getRegistry();
            counters = registry.counterStore.getCounters(COUNTERS);
        }
        counters.increment(name, 1L);
    }
}
