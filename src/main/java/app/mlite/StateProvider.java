package app.mlite;

import android.os.Process;

/** Reads the CPU time of the process (StateEvent). */
public final class StateProvider implements StatsProvider {
    @Override
    public boolean snapshot(StatsMetric out) {
        out.values[StateEvent.CPU_MS] = Process.getElapsedCpuTime();
        return true;
    }
}
