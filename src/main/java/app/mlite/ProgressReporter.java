/*
 * Turns the cumulative byte counts from a body copy into per-call deltas and posts each update to
 * the network context through the callbacks, tagged with the task id and the total size.
 */
package app.mlite;

import com.facebook.msys.mci.network.okhttp3.OkHttpNetworkSessionListenerManager$OkHttpDataTransferObserver$1;

public final class ProgressReporter implements ProgressObserver {
    public long lastBytes;
    public final NetworkCallbacks callbacks;
    public final String taskIdentifier;
    public final long totalBytes;

    @Override
    public boolean isCancellable() {
        return false;
    }

    @Override
    public void onProgress(long bytesDownloaded, boolean isFinal) {
        long deltaBytes;
        // The lock makes reading and updating lastBytes one atomic step; for example, calls with
        // 100 and then 250 yield deltas of 100 and 150.
        synchronized (this) {
            deltaBytes = bytesDownloaded - this.lastBytes;
            this.lastBytes = bytesDownloaded;
        }

        callbacks.executeInNetworkContext(
                new OkHttpNetworkSessionListenerManager$OkHttpDataTransferObserver$1(
                        this,
                        deltaBytes,
                        bytesDownloaded));
    }

    public ProgressReporter(String str, NetworkCallbacks callbacks, long totalBytes) {
        taskIdentifier = str;
        this.callbacks = callbacks;
        this.totalBytes = totalBytes;
    }
}
