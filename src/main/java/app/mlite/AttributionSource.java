package app.mlite;

import java.util.function.Supplier;

/** What the power attribution event is logged with, and the session whose attribution it reports. */
public final class AttributionSource {
    public final AttributionLogger attributionLogger;
    public final Supplier<Session> sessionSource;

    public AttributionSource(StructuredLogger logger, AttributionConfig config) {
        this.attributionLogger = new AttributionLogger(logger, config.timestampSource);
        this.sessionSource = config.sessionSource;
    }
}
