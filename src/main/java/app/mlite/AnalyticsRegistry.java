package app.mlite;

/**
 * The app's analytics state: the counter store and the generic counters taken from it (cached
 * under this registry's lock).
 */
public final class AnalyticsRegistry {
    public final AnalyticsCounterStore counterStore = new AnalyticsCounterStore();
    public AnalyticsCounters counters;
}
