/*
 * Sums this app's received and sent bytes over Wi-Fi and mobile, from boot to now, into a
 * snapshot, putting each bucket into the foreground or background metrics. collect calls read once
 * per network type; an exception from either read returns false and keeps whatever the Wi-Fi read
 * had already added.
 */
package app.mlite;

import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Process;

/** Reads this app's bytes since boot from NetworkStatsManager, split by network and foreground. */
public final class NetworkStatsReader {
    private final Context context;

    public NetworkStatsReader(Context context) {
        this.context = context;
    }

    /** Fills the snapshot; false when the stats can't be read. */
    public boolean collect(UsageSnapshot snapshot) {
        NetworkStatsManager manager = context.getSystemService(NetworkStatsManager.class);
        if (manager == null) {
            return false;
        }
        try {
            read(manager, ConnectivityManager.TYPE_WIFI, snapshot, true);
            read(manager, ConnectivityManager.TYPE_MOBILE, snapshot, false);
            return true;
        } catch (Exception e) {
            Logger.warn("NetworkStatsReader", "collect failed: " + e);
            return false;
        }
    }

    private static void read(NetworkStatsManager manager, int networkType, UsageSnapshot snapshot, boolean wifi)
            throws Exception {
        // Wall-clock time of boot is now minus the time since boot; for example, 1,000,000 ms now
        // and 300,000 ms since boot gives 700,000.
        long bootWallTime = System.currentTimeMillis() - android.os.SystemClock.elapsedRealtime();
        NetworkStats stats = manager.querySummary(networkType, null, bootWallTime, System.currentTimeMillis());
        int uid = Process.myUid();
        NetworkStats.Bucket bucket = new NetworkStats.Bucket();
        try {
            while (stats.hasNextBucket()) {
                stats.getNextBucket(bucket);
                // The summary holds buckets for every uid; only this app's are counted.
                if (bucket.getUid() != uid) {
                    continue;
                }
                // Any state other than foreground goes to the background metrics.
                UsageMetrics metrics = bucket.getState() == NetworkStats.Bucket.STATE_FOREGROUND
                        ? snapshot.fgMetrics : snapshot.bgMetrics;
                if (wifi) {
                    // Adds rather than sets, so several buckets for this uid accumulate.
                    metrics.wifiBytesRx += bucket.getRxBytes();
                    metrics.wifiBytesTx += bucket.getTxBytes();
                } else {
                    metrics.mobileBytesRx += bucket.getRxBytes();
                    metrics.mobileBytesTx += bucket.getTxBytes();
                }
            }
        } finally {
            // Closing in finally frees the stats even when reading a bucket throws.
            stats.close();
        }
    }
}
