package app.mlite;

import android.util.SparseIntArray;

import java.util.ArrayList;

/**
 * Records start-up trace markers (marker id to value) with the time they belong to.
 */
public final class TraceSessionRecorder {
    public final ArrayList<SparseIntArray> markers = new ArrayList<>();
    public final ArrayList<Long> times = new ArrayList<>();

    public synchronized void record(SparseIntArray values, long timeMs) {
        markers.add(values);
        times.add(timeMs);
    }
}
