package app.mlite;

/**
 * Adds the value of one metric to the power-stats event. By default the metric is a StatsMetric,
 * whose values go in order under the given names.
 */
public abstract class MetricSerializer {
    private final String[] names;

    protected MetricSerializer(String... names) {
        this.names = names;
    }

    public void serialize(Object metric, StatsWriter writer) {
        long[] values = ((StatsMetric) metric).values;
        for (int i = 0; i < names.length; i++) {
            writer.event.addLong(names[i], values[i]);
        }
    }
}
