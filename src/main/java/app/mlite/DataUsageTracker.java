package app.mlite;

/** The parts of the per-boot data usage delta count: reader, baseline store and counters. */
public final class DataUsageTracker {
    /** Largest wall-clock change between two runs that is still counted. */
    public static final long maxSkewMillis = 7L * 24 * 60 * 60 * 1000;

    public final ConfigStore configStore;
    public final CounterStore counters;
    public final NetworkStatsReader collector;

    public DataUsageTracker(SharedPrefsProvider preferences, CounterStore counters, NetworkStatsReader collector) {
        this.configStore = preferences.getStore("system_data_usage_delta_tracker");
        this.counters = counters;
        this.collector = collector;
    }
}
