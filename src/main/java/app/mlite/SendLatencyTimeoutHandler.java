package app.mlite;

/**
 * The sweep over the send latency records: reports the finished and the timed-out sends and
 * drops their rows (see SendLatencyReporter).
 */
public final class SendLatencyTimeoutHandler {
    public static final SendLatencyTimeoutHandler INSTANCE = new SendLatencyTimeoutHandler();

    private SendLatencyTimeoutHandler() {
    }

    /** With logIncomplete false, sends that can still finish keep their rows for a later sweep. */
    public void handleTimeouts(boolean logIncomplete) {
        SendLatencyReporterHolder.reporter.purgeLatencyRecords(logIncomplete);
    }
}
