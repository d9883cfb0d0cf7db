package app.mlite;

import java.util.HashSet;
import java.util.Set;

/** One value of each metric class of a MetricsGraph, and which of them are read and reported. */
public final class Session {
    /** Metric class to its value. */
    public final IndexedMap mMetricsMap = new IndexedMap();
    private final Set<Class<?>> enabled = new HashSet<>();

    public boolean isEnabled(Class<?> metricClass) {
        return enabled.contains(metricClass);
    }

    public void setEnabled(Class<?> metricClass, boolean isEnabled) {
        if (isEnabled) {
            enabled.add(metricClass);
        } else {
            enabled.remove(metricClass);
        }
    }

    public Object get(Class<?> metricClass) {
        return mMetricsMap.get(metricClass);
    }
}
