package app.mlite;

/** The metric collectors of the power stats, and the sessions that hold their values. */
public final class MetricsGraph {
    /** Metric class to its MetricCollector. */
    public final IndexedMap collectors;

    public MetricsGraph(Builder builder) {
        this.collectors = builder.metrics;
    }

    /** A session with a new value of every metric, none of them enabled. */
    public Session createSession() {
        Session session = new Session();
        for (int i = 0; i < collectors.size(); i++) {
            session.mMetricsMap.put(collectors.keysAndValues[i << 1], ((MetricCollector) collectors.keysAndValues[(i << 1) + 1]).create());
        }
        return session;
    }

    /**
     * Reads into session every metric that enabled enables; one that could not be read is left
     * disabled in session, so it is not reported.
     */
    public void update(Session session, Session enabled) {
        for (int i = 0; i < collectors.size(); i++) {
            Class<?> metricClass = (Class<?>) collectors.keysAndValues[i << 1];
            session.setEnabled(metricClass, enabled.isEnabled(metricClass)
                    && ((MetricCollector) collectors.keysAndValues[(i << 1) + 1]).update(session.get(metricClass)));
        }
    }
}
