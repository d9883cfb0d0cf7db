package app.mlite;

import java.util.function.Supplier;

/** Where the power attribution event takes its session and its time from. */
public final class AttributionConfig {
    public final Supplier<Session> sessionSource;
    public final Supplier<TimestampMetric> timestampSource;

    public AttributionConfig(Supplier<Session> sessionSource, Supplier<TimestampMetric> timestampSource) {
        this.sessionSource = sessionSource;
        this.timestampSource = timestampSource;
    }
}
