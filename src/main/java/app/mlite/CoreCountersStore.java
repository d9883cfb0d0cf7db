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
    /** Counters of this run, e.g. "cold_start_count". */
    public final AnalyticsCounters counters = new AnalyticsCounters("core_counters");
    /** Starts the start-up analytics events, such as the cold start event (coldStartKey). */
    public final LogStore analyticsStore = LogStoreFactory.create();
    public static final LogMarker coldStartKey = LogMarker.create("mlite_startup", "cold_start");

    public CoreCountersStore(AnalyticsLogger backend, ConfigStore store, QuickPerformanceLoggerAdapter qplAdapter) {
        this.backend = backend;
        this.store = store;
        this.qplAdapter = qplAdapter;
    }
}
