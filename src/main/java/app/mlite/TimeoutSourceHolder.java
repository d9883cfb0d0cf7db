/*
 * Shared DefaultTimeoutSource, read by SendLatencyReporterHolder when building the reporter.
 */
package app.mlite;

public final class TimeoutSourceHolder {
    public static final TimeoutSource timeoutSource = new DefaultTimeoutSource();
}
