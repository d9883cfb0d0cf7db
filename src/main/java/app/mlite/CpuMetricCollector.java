/*
 * Fills a CpuMetricKey with the process's elapsed CPU time in ms, as Android reports it.
 */
package app.mlite;

import android.os.Process;

/** Reads the CPU time of the process (CpuMetricKey). */
public final class CpuMetricCollector implements MetricCollector {
    public CpuStatsHolder cpuStats;

    @Override
    public Object create() {
        return new CpuMetricKey();
    }

    @Override
    public boolean update(Object metric) {
        ((CpuMetricKey) metric).values[CpuMetricKey.CPU_MS] = Process.getElapsedCpuTime();
        // Every update counts as successful.
        return true;
    }
}
