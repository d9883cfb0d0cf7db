/*
 * Collects the battery metric: create makes an empty ContextMetricKey, and update has
 * AttributionProvider fill it, returning that result.
 */
package app.mlite;

import android.content.Context;

/** Reads the device battery (ContextMetricKey) from the sticky battery broadcast. */
public final class ContextMetric implements MetricCollector {
    private final AttributionProvider battery;

    public ContextMetric(Context context) {
        this.battery = new AttributionProvider(context);
    }

    @Override
    public Object create() {
        return new ContextMetricKey();
    }

    @Override
    public boolean update(Object metric) {
        // The metric must be a StatsMetric, such as the one create returns.
        return battery.snapshot((StatsMetric) metric);
    }
}
