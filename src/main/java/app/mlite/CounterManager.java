package app.mlite;

/** The app's counter backend and the analytic counter store, created lazily by its users. */
public final class CounterManager {
    public final CounterStoreBackend backend = new CounterStoreBackend();
    public CounterStore analyticCounters;
}
