package app.mlite;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The forced fetch of the whole inbox (a new initial sync): its id, whether it runs, its state
 * (SyncSignal.value once ended) and the report of how it ended.
 */
public final class ForcedFetchReporter {
    public static final AnalyticsEvent EVENT = AnalyticsEvent.create("mlite", "mlite_forced_fetch");
    public static volatile String id;
    public static volatile boolean isActive;
    public static final AtomicReference<Object> state = new AtomicReference<>();

    private ForcedFetchReporter() {
    }

    public static String getId() {
        return id;
    }

    /** Logs how the forced fetch ended. */
    public static void report(String outcome) {
        AnalyticsEvent event = AnalyticsLogger.event(EVENT);
        event.addString("fetch_id", id);
        event.addString("outcome", outcome);
        event.send();
    }
}
