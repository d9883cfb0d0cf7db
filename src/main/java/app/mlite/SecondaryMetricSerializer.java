package app.mlite;

/** Adds the mobile network bytes (SecondaryMetricKey) to the event. */
public final class SecondaryMetricSerializer extends MetricSerializer {
    public SecondaryMetricSerializer() {
        super("mobile_rx_bytes", "mobile_tx_bytes");
    }
}
