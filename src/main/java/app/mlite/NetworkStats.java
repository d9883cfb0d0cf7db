package app.mlite;

/**
 * Network traffic counters.
 */
public final class NetworkStats {
    public int connectCount;
    public int messageCount;
    /**
     * Packet payload bytes received
     */
    public long bytesIn;
    /**
     * Packet payload bytes sent
     */
    public long bytesOut;

    public NetworkStats() {}

    /**
     * A field-by-field copy. Later changes to either object do not affect the other.
     */
    public NetworkStats(NetworkStats other) {
        connectCount = other.connectCount;
        messageCount = other.messageCount;
        bytesIn = other.bytesIn;
        bytesOut = other.bytesOut;
    }
}
