package app.mlite;

/** The process's source of CPU usage stats, one per process; the power stats collector holds it. */
public final class CpuStatsSource {
    public static final CpuStatsSource instance = new CpuStatsSource();

    private CpuStatsSource() {
    }
}
