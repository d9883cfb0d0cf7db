package app.mlite;

/**
 * The start-up counters of the process: the analytics logger they report to, the
 * "core_counters" store that keeps them and the performance logger of start-up markers.
 */
public final class CoreCountersStore {
    public static CoreCountersStore instance;

    public final AnalyticsLogger backend;
    public final ConfigStore store;
    public final QuickPerformanceLoggerAdapter qplAdapter;

    public CoreCountersStore(AnalyticsLogger backend, ConfigStore store, QuickPerformanceLoggerAdapter qplAdapter) {
        this.backend = backend;
        this.store = store;
        this.qplAdapter = qplAdapter;
    }
}
