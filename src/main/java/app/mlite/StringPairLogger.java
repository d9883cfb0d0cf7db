/*
 * Thin wrapper that forwards each key and value pair to the wrapped AnalyticsEvent2's record
 * method.
 */
package app.mlite;

public final class StringPairLogger {
    public final AnalyticsEvent2 logger;

    public StringPairLogger(AnalyticsEvent2 logger) {
        this.logger = logger;
    }

    public final void log(String key, String value) {
        logger.record(key, value);
    }
}
