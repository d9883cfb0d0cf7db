package app.mlite;

import android.net.TrafficStats;
import android.os.Process;

/** Reads the network bytes of the app's uid (DefaultEvent); false where the device keeps none. */
public final class DefaultProvider implements StatsProvider {
    public static final DefaultProvider instance = new DefaultProvider();

    private DefaultProvider() {
    }

    @Override
    public boolean snapshot(StatsMetric out) {
        long rx = TrafficStats.getUidRxBytes(Process.myUid());
        long tx = TrafficStats.getUidTxBytes(Process.myUid());
        if (rx == TrafficStats.UNSUPPORTED || tx == TrafficStats.UNSUPPORTED) {
            return false;
        }
        out.values[DefaultEvent.RX_BYTES] = rx;
        out.values[DefaultEvent.TX_BYTES] = tx;
        return true;
    }
}
