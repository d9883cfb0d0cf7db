/*
 * Fills a SecondaryMetricKey with the device's mobile receive and send byte counts from
 * TrafficStats, returning false and leaving the metric unchanged when disabled or unsupported.
 */
package app.mlite;

import android.net.TrafficStats;

/** Reads the mobile network bytes (SecondaryMetricKey) while enabled. Guarded by this object. */
public final class SecondaryMetricCollector implements MetricCollector {
    public boolean enabled;

    @Override
    public Object create() {
        return new SecondaryMetricKey();
    }

    @Override
    public synchronized boolean update(Object metric) {
        long rx = TrafficStats.getMobileRxBytes();
        long tx = TrafficStats.getMobileTxBytes();
        // Both counters are read before the enabled check; if either is UNSUPPORTED, neither slot
        // is written.
        if (!enabled || rx == TrafficStats.UNSUPPORTED || tx == TrafficStats.UNSUPPORTED) {
            return false;
        }
        long[] values = ((SecondaryMetricKey) metric).values;
        values[SecondaryMetricKey.RX_BYTES] = rx;
        values[SecondaryMetricKey.TX_BYTES] = tx;
        return true;
    }
}
