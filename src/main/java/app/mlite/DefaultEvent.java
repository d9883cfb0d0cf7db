package app.mlite;

/** Network bytes that the app's uid has received and sent. */
public final class DefaultEvent extends StatsMetric {
    public static final int RX_BYTES = 0;
    public static final int TX_BYTES = 1;

    public DefaultEvent() {
        super(2);
    }
}
