package app.mlite;

/** Adds the app's network bytes (OptionalMetricKey) to the event. */
public final class OptionalMetricSerializer extends MetricSerializer {
    public OptionalMetricSerializer() {
        super("network_rx_bytes", "network_tx_bytes");
    }
}
