package app.mlite;

/** The device battery, as AttributionProvider reads it: level in per mille and ms spent charging. */
public final class ContextMetricKey extends StatsMetric {
    public ContextMetricKey() {
        super(2);
    }
}
