package app.mlite;

/** Adds the network bytes (DefaultEvent) to the event. */
public final class DefaultRouteHandler implements RouteHandler {
    @Override
    public void report(StatsMetric metric, StatsWriter writer) {
        writer.event.addLong("rx_bytes", metric.values[DefaultEvent.RX_BYTES]);
        writer.event.addLong("tx_bytes", metric.values[DefaultEvent.TX_BYTES]);
    }
}
