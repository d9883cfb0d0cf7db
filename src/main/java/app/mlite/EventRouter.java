package app.mlite;

import java.util.LinkedHashMap;
import java.util.Map;

/** Fills an event from a map of metrics, through the handler of each metric class. */
public final class EventRouter {
    public final Map<Class<?>, RouteHandler> routes = new LinkedHashMap<>();

    public void dispatch(EventMap metrics, StatsWriter writer) {
        for (Map.Entry<Class<?>, RouteHandler> route : routes.entrySet()) {
            StatsMetric metric = metrics.get(route.getKey());
            if (metric != null) {
                route.getValue().report(metric, writer);
            }
        }
    }
}
