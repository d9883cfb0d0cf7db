package app.mlite;

import java.util.HashMap;
import java.util.Map;

/** Named counters that only add up; safe to call from any thread. */
public final class MetricCounters {
    private final Map<String, Long> counters = new HashMap<>();

    public synchronized void addMetric(String name, long amount) {
        Long current = counters.get(name);
        counters.put(name, current == null ? amount : current + amount);
    }
}
