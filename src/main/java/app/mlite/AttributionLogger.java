package app.mlite;

import java.util.function.Supplier;

/** The structured logger of the power attribution event, and its source of time. */
public final class AttributionLogger {
    public final StructuredLogger logger;
    public final Supplier<TimestampMetric> timestampSource;

    public AttributionLogger(StructuredLogger logger, Supplier<TimestampMetric> timestampSource) {
        this.logger = logger;
        this.timestampSource = timestampSource;
    }
}
