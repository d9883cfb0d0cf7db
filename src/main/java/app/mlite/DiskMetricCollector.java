/*
 * Fills a DiskAttribution with the process's read and write syscall counts from /proc/self/io,
 * filed under the parent of the app's files directory. create makes the empty metric and update
 * refills it on each call.
 */
package app.mlite;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Reads the disk use of the process (DiskAttribution): its read and write calls from
 * /proc/self/io, counted under the app's data directory.
 */
public final class DiskMetricCollector implements MetricCollector {
    public DiskStatsHolder diskStats;

    @Override
    public Object create() {
        return new DiskAttribution();
    }

    @Override
    public boolean update(Object metric) {
        DirectoryStats stats = new DirectoryStats();
        try {
            for (String line : Files.readAllLines(new File("/proc/self/io").toPath())) {
                if (line.startsWith("syscr:")) {
                    // "syscr:" and "syscw:" are six characters long, so a line like "syscr: 120"
                    // yields 120.
                    stats.numReads = Long.parseLong(line.substring(6).trim());
                } else if (line.startsWith("syscw:")) {
                    stats.numWrites = Long.parseLong(line.substring(6).trim());
                }
            }
        } catch (IOException | NumberFormatException e) {
            // An unreadable file or a bad number reports failure and leaves the metric as it was.
            return false;
        }
        DiskAttribution disk = (DiskAttribution) metric;
        // Clearing first leaves the map with only this one reading.
        disk.mDirectoryMetricsMap.clear();
        disk.mDirectoryMetricsMap.put(AppContextHolder.get().getFilesDir().getParent(), stats);
        return true;
    }
}
