package app.mlite;

/** Network bytes that the app's uid has received and sent, as DefaultProvider reads them. */
public final class OptionalMetricKey extends StatsMetric {
    public OptionalMetricKey() {
        super(2);
    }
}
