package app.mlite;

/** Adds the number of threads (ThreadCpuMetric) to the event; their times go in the attribution event. */
public final class ThreadMetricSerializer extends MetricSerializer {
    @Override
    public void serialize(Object metric, StatsWriter writer) {
        writer.event.addInt("thread_count", ((ThreadCpuMetric) metric).threadCpuMap.size());
    }
}
