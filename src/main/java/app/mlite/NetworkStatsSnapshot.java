/*
 * A plain record of message, connection and byte counters.
 */
package app.mlite;

public final class NetworkStatsSnapshot {
    public int messageCount;
    public int connectCount;
    public long bytesIn;
    public long bytesOut;

    public NetworkStatsSnapshot() {}

    /**
     * All four fields are primitives, so the copy does not change when the source does.
     */
    public NetworkStatsSnapshot(NetworkStatsSnapshot snapshot) {
        messageCount = snapshot.messageCount;
        connectCount = snapshot.connectCount;
        bytesIn = snapshot.bytesIn;
        bytesOut = snapshot.bytesOut;
    }
}
