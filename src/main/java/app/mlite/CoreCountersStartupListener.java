/*
 * Supplies the startup machinery with a process-wide CoreCountersStore, created lazily on the
 * first call.
 */
package app.mlite;

public final class CoreCountersStartupListener implements StartupListenerProvider {
    @Override
    public final Object get() {
        CoreCountersStore coreCountersStore;
        // The class lock means the store is created only once, even when several threads call get
        // at the same time. Later calls return the stored instance.
        synchronized (CoreCountersStore.class) {
            if (CoreCountersStore.instance == null) {
                LacrimaTrace.beginSection("MLiteStartupListener.get", 570190005);
                CoreCountersStore.instance = new CoreCountersStore(CounterBackendFactory.create(),
                        StorageProvider.getInstance().registry.get("core_counters"),
                        new QuickPerformanceLoggerAdapter(PerfMarkers.qpl));
                LacrimaTrace.endSection(-476058394);
            }
            coreCountersStore = CoreCountersStore.instance;
        }
        return coreCountersStore;
    }
}
