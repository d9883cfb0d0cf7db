/*
 * A single shared holder for one NetworkStatsSnapshot, replaced by assigning stats.
 */
package app.mlite;

public final class NetworkStatsSnapshotHolder {
    public static final NetworkStatsSnapshotHolder INSTANCE = new NetworkStatsSnapshotHolder();

    public NetworkStatsSnapshot stats = new NetworkStatsSnapshot();
}
