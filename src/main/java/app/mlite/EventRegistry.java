package app.mlite;

import java.util.LinkedHashMap;
import java.util.Map;

/** Reads snapshots of all the metric classes that it has a provider for. */
public final class EventRegistry {
    public final Map<Class<?>, StatsProvider> providers;

    public EventRegistry(EventRegistryBuilder builder) {
        this.providers = new LinkedHashMap<>(builder.providers);
    }

    /**
     * Fills every metric of the map that a provider reads; false when one of them could not be
     * read.
     */
    public boolean register(EventMap out) {
        boolean complete = true;
        for (Map.Entry<Class<?>, StatsProvider> entry : providers.entrySet()) {
            StatsMetric metric = out.get(entry.getKey());
            if (metric != null && !entry.getValue().snapshot(metric)) {
                complete = false;
            }
        }
        return complete;
    }
}
