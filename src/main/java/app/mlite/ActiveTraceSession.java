package app.mlite;

import android.util.SparseIntArray;

/**
 * The process's start-up trace session, which records start-up markers.
 */
public final class ActiveTraceSession extends ActiveTraceState {
    public static ActiveTraceSession instance;

    public final TraceSessionRecorder recorder = new TraceSessionRecorder();

    /** The start-up marker of an activity (15269890, the component marker) with its warmth. */
    public static SparseIntArray toMetrics(ActivityStartupRecord record) {
        SparseIntArray metrics = new SparseIntArray(1);
        metrics.put(15269890, record.startType);
        return metrics;
    }
}
