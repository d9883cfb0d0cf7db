package app.mlite;

/** Bytes that the device has received and sent over the mobile network. */
public final class SecondaryMetricKey extends StatsMetric {
    public static final int RX_BYTES = 0;
    public static final int TX_BYTES = 1;

    public SecondaryMetricKey() {
        super(2);
    }
}
