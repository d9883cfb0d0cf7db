package app.mlite;

/**
 * A video transcode that did not happen. logType: 0 a failure, 1 a skip, 2 a cancel; isFallback
 * lets the original be sent.
 */
public final class TransformFailure extends Exception {
    public final String unsuccessfulReason;
    public final boolean isFallback;
    public final int logType;

    public TransformFailure(String unsuccessfulReason, boolean isFallback, int logType) {
        super(unsuccessfulReason);
        this.unsuccessfulReason = unsuccessfulReason;
        this.isFallback = isFallback;
        this.logType = logType;
    }

    /** A failure (log type 0) caused by another error. */
    public TransformFailure(String unsuccessfulReason, boolean isFallback, Throwable cause) {
        super(unsuccessfulReason, cause);
        this.unsuccessfulReason = unsuccessfulReason;
        this.isFallback = isFallback;
        this.logType = 0;
    }
}
