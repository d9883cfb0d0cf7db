/*
 * Shared reporter built at class load: default timeout source, offline tracking on, sync engine 3.
 */
package app.mlite;

public final class SendLatencyReporterHolder {
    public static final SendLatencyReporter reporter;

    static {
        TimeoutSource timeoutSource = TimeoutSourceHolder.timeoutSource;
        Initializer.init();
        reporter = new SendLatencyReporter(timeoutSource, true, 3);
    }
}
