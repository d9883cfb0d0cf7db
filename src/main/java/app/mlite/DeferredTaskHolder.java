/*
 * Holds one task that, when run, posts work to the counter manager's backend. That work copies
 * each saved analytic counter into a network event and logs it, unless the event is disabled.
 */
package app.mlite;

import java.util.Map;

/** Reports the analytic byte counters some time after the daily analytics pass. */
public final class DeferredTaskHolder {
    private static final LogMarker MARKER = LogMarker.create("network", "analytic_counters");

    public static final RunnableTimeoutProvider task = new RunnableTimeoutProvider(() -> {
        CounterManager manager = CounterRegistry.getInstance();
        manager.backend.post(() -> {
            AnalyticsEvent event = AnalyticsFactory.create(MARKER);
            // If the event is disabled, the work returns before the counter store is read.
            if (!event.isEnabled()) {
                return;
            }
            CounterStore counters = manager.backend.getCounters("analytic_counters");
            for (Map.Entry<String, ?> entry : counters.store.prefs.getAll().entrySet()) {
                event.put(entry.getKey(), entry.getValue());
            }
            event.log();
        });
    });

    private DeferredTaskHolder() {
    }
}
