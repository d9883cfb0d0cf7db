package app.mlite;

/** Adds the read and write calls of all directories (DiskAttribution) to the event. */
public final class DiskMetricSerializer extends MetricSerializer {
    @Override
    public void serialize(Object metric, StatsWriter writer) {
        long reads = 0;
        long writes = 0;
        for (Object value : ((DiskAttribution) metric).mDirectoryMetricsMap.values()) {
            DirectoryStats stats = (DirectoryStats) value;
            reads += stats.numReads;
            writes += stats.numWrites;
        }
        writer.event.addLong("disk_reads", reads);
        writer.event.addLong("disk_writes", writes);
    }
}
