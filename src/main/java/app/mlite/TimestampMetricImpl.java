package app.mlite;

import android.os.SystemClock;

/** Reads the time (TimestampMetric). */
public final class TimestampMetricImpl implements MetricCollector {
    @Override
    public Object create() {
        return new TimestampMetric();
    }

    @Override
    public boolean update(Object metric) {
        TimestampMetric time = (TimestampMetric) metric;
        time.realtimeMs = SystemClock.elapsedRealtime();
        time.uptimeMs = SystemClock.uptimeMillis();
        return true;
    }
}
