package app.mlite;

/** Adds the device battery (ContextMetricKey) to the event. */
public final class ContextMetricSerializer extends MetricSerializer {
    public ContextMetricSerializer() {
        super("battery_level_per_mille", "charging_ms");
    }
}
