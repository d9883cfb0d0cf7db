package app.mlite;

import java.util.LinkedHashMap;
import java.util.Map;

/** The providers of an EventRegistry, by the metric class that each reads. */
public final class EventRegistryBuilder {
    public final Map<Class<?>, StatsProvider> providers = new LinkedHashMap<>();
}
