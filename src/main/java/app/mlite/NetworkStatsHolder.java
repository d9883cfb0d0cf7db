/*
 * A single shared holder whose stats TrafficStatsListener updates while it holds the holder's
 * lock.
 */
package app.mlite;

public final class NetworkStatsHolder {
    public static final NetworkStatsHolder INSTANCE = new NetworkStatsHolder();

    public NetworkStats stats = new NetworkStats();
}
