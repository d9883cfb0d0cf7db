/*
 * Callbacks a network transport relies on: run work in the network context, report that a data
 * task completed, and report download progress.
 */
package app.mlite;

import com.facebook.msys.mci.common.NamedRunnable;
import com.facebook.msys.mci.network.common.UrlResponse;

import java.io.IOException;

public interface NetworkCallbacks {
    void executeInNetworkContext(NamedRunnable p0);

    void markDataTaskAsCompletedCallback(String p0, String p1, int p2, UrlResponse p3, byte[] p4, String p5, IOException p6);

    void updateDataTaskDownloadProgressCallback(String p0, long p1, long p2, long p3);
}
