// Stand-in for outside code (msys): tells the engine, on its network context, how far a download has come.
package com.facebook.msys.mci.network.okhttp3;

import app.mlite.ProgressReporter;

import com.facebook.msys.mci.common.NamedRunnable;

public final class OkHttpNetworkSessionListenerManager$OkHttpDataTransferObserver$1 extends NamedRunnable {
    public final ProgressReporter reporter;
    public final long deltaBytes;
    public final long bytesDownloaded;

    public OkHttpNetworkSessionListenerManager$OkHttpDataTransferObserver$1(ProgressReporter reporter, long deltaBytes,
            long bytesDownloaded) {
        super("OkHttpDataTransferObserver.onProgress");
        this.reporter = reporter;
        this.deltaBytes = deltaBytes;
        this.bytesDownloaded = bytesDownloaded;
    }

    @Override
    public void run() {
        reporter.callbacks.updateDataTaskDownloadProgressCallback(reporter.taskIdentifier, deltaBytes, bytesDownloaded,
                reporter.totalBytes);
    }
}
