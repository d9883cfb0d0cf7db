package app.mlite;

import android.util.SparseArray;

/**
 * What started each launch request (the launching class and time), by request id.
 */
public final class StartRecords {
    public final SparseArray<ApplicationStartInfo> starts = new SparseArray<>();

    public synchronized void addStart(int requestId, ApplicationStartInfo startInfo) {
        starts.put(requestId, startInfo);
    }
}
