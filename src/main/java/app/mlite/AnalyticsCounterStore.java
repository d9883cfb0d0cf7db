package app.mlite;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the analytics counter sets by name, one instance per name.
 */
public final class AnalyticsCounterStore {
    private final Map<String, AnalyticsCounters> byName = new HashMap<>();

    public synchronized AnalyticsCounters getCounters(String name) {
        AnalyticsCounters counters = byName.get(name);
        if (counters == null) {
            counters = new AnalyticsCounters(name);
            byName.put(name, counters);
        }
        return counters;
    }
}
