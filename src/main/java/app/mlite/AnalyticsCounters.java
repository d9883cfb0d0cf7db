/*
 * Keeps running totals per key, with both methods synchronized on the instance so updates from
 * several threads lose no counts.
 */
package app.mlite;

import java.util.HashMap;
import java.util.Map;

/**
 * A named set of analytics counters, each a running total by key.
 */
public final class AnalyticsCounters {
    public final String name;
    private final Map<String, Long> counts = new HashMap<>();

    public AnalyticsCounters(String name) {
        this.name = name;
    }

    public synchronized void increment(String key, long delta) {
        // A missing key counts as 0: increment("a", 3) then increment("a", -1) leaves 2.
        Long current = counts.get(key);
        counts.put(key, (current == null ? 0L : current) + delta);
    }

    public synchronized long get(String key) {
        Long current = counts.get(key);
        return current == null ? 0L : current;
    }
}
