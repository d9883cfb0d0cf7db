/*
 * Logs the byte totals since boot for this app's uid as a network data usage event, and reads the
 * counters only when that event is enabled.
 */
package app.mlite;

import android.net.TrafficStats;
import android.os.Process;

/** Logs this app's total bytes received and sent since boot. */
public final class NetworkUsageLogTask implements Runnable {
    private static final LogMarker MARKER = LogMarker.create("network", "network_data_usage");

    @Override
    public void run() {
        AnalyticsEvent event = AnalyticsFactory.create(MARKER);
        // Skips the TrafficStats reads when logging is off.
        if (event.isEnabled()) {
            int uid = Process.myUid();
            event.put("bytes_received", TrafficStats.getUidRxBytes(uid));
            event.put("bytes_sent", TrafficStats.getUidTxBytes(uid));
            event.log();
        }
    }
}
