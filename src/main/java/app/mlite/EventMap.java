package app.mlite;

import java.util.LinkedHashMap;
import java.util.Map;

/** One value per metric class, for snapshots and the use between them. */
public final class EventMap {
    public final Map<Class<?>, StatsMetric> metrics = new LinkedHashMap<>();

    public void put(Class<?> metricClass, StatsMetric metric) {
        metrics.put(metricClass, metric);
    }

    public StatsMetric get(Class<?> metricClass) {
        return metrics.get(metricClass);
    }

    /** Copies the values of every metric that both maps hold. */
    public void putAll(EventMap other) {
        for (Map.Entry<Class<?>, StatsMetric> entry : metrics.entrySet()) {
            StatsMetric value = other.get(entry.getKey());
            if (value != null) {
                entry.getValue().set(value);
            }
        }
    }

    /** Writes this plus {@code other} into {@code out}, for the metrics that all three hold. */
    public void merge(EventMap other, EventMap out) {
        combine(other, out, true);
    }

    /** Writes this minus {@code other} into {@code out}, for the metrics that all three hold. */
    public void diff(EventMap other, EventMap out) {
        combine(other, out, false);
    }

    private void combine(EventMap other, EventMap out, boolean add) {
        for (Map.Entry<Class<?>, StatsMetric> entry : metrics.entrySet()) {
            StatsMetric value = other.get(entry.getKey());
            StatsMetric result = out.get(entry.getKey());
            if (value != null && result != null) {
                if (add) {
                    entry.getValue().sum(value, result);
                } else {
                    entry.getValue().diff(value, result);
                }
            }
        }
    }
}
