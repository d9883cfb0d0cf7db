/*
 * Wraps a disk stats source; PowerStatsReporter hands one to the disk collector.
 */
package app.mlite;

public final class DiskStatsHolder {
    public final DiskStatsSource diskStats;

    public DiskStatsHolder(DiskStatsSource diskStats) {
        this.diskStats = diskStats;
    }
}
