package app.mlite;

import android.os.SystemClock;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Finds CPU spins: at each change of app state it measures the process's CPU time used in the
 * state that ends, and logs "mlite_cpu_spin" when its share of the time spent went over the
 * state's limit.
 */
public final class CpuSpinDetector {
    /** Clock ticks per second of the times in /proc/self/stat (USER_HZ). */
    private static final long TICKS_PER_SECOND = 100;
    private static final LogMarker CPU_SPIN = LogMarker.create("mlite_perf", "mlite_cpu_spin");

    private SpinState state;
    private long stateStartMs;
    private long stateStartCpuMs;

    public synchronized void setState(SpinState newState) {
        long now = SystemClock.elapsedRealtime();
        long cpuMs = readCpuTimeMs();
        if (state != null && cpuMs >= 0 && stateStartCpuMs >= 0 && now > stateStartMs) {
            long usedMs = cpuMs - stateStartCpuMs;
            double share = (double) usedMs / (now - stateStartMs);
            if (share > state.maxCpuShare) {
                AnalyticsEvent2 event = AnalyticsLoggerFactory.create(CPU_SPIN);
                if (event.isActive()) {
                    event.putString("app_state", state.name);
                    event.putLong("cpu_ms", usedMs);
                    event.putLong("duration_ms", now - stateStartMs);
                    event.log();
                }
            }
        }
        state = newState;
        stateStartMs = now;
        stateStartCpuMs = cpuMs;
    }

    /** The process's user and system CPU time in ms, or -1 when it can't be read. */
    static long readCpuTimeMs() {
        try {
            String stat = new String(Files.readAllBytes(CpuSpinSupport.STAT_FILE.toPath()), StandardCharsets.US_ASCII);
            // The command name (field 2) is in parentheses and may hold spaces; utime and stime are
            // fields 14 and 15, the 12th and 13th after it.
            String[] fields = stat.substring(stat.lastIndexOf(')') + 2).split(" ");
            long ticks = Long.parseLong(fields[11]) + Long.parseLong(fields[12]);
            return ticks * 1000 / TICKS_PER_SECOND;
        } catch (IOException | RuntimeException e) {
            return -1;
        }
    }
}
