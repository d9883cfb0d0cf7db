/*
 * Shared marker mlite_msg_latency from which SendLatencyReporter creates its analytics events.
 */
package app.mlite;

public final class LatencyLogHolder {
    public static final LogMarker latencyLog = LogMarker.create(null, "mlite_msg_latency");
}
