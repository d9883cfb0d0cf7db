package app.mlite;

/** The process's source of disk usage stats, one per process; the power stats collector holds it. */
public final class DiskStatsSource {
    public static final DiskStatsSource instance = new DiskStatsSource();

    private DiskStatsSource() {
    }
}
