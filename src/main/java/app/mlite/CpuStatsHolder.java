/*
 * Wraps a CPU stats source; PowerStatsReporter hands one to the CPU collector.
 */
package app.mlite;

public final class CpuStatsHolder {
    public final CpuStatsSource cpuStats;

    public CpuStatsHolder(CpuStatsSource cpuStats) {
        this.cpuStats = cpuStats;
    }
}
