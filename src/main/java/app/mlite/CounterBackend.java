package app.mlite;

/** Reports counters through the analytics logger on its worker threads. */
public final class CounterBackend {
    public final AnalyticsLogger logger;
    private MessageWorker activeWorker;
    /** The worker that takes over when the active one is replaced; read under this lock. */
    public MessageWorker standbyWorker;

    public CounterBackend(AnalyticsLogger logger) {
        this.logger = logger;
    }

    public synchronized MessageWorker getActiveWorker() {
        if (activeWorker == null) {
            activeWorker = new MessageWorker("CounterBackend");
        }
        return activeWorker;
    }
}
