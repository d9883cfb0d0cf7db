/*
 * Pairs a mutable OperationCallback with a long timestamp, both set directly.
 */
package app.mlite;

public final class TimedCallbackHolder {
    public OperationCallback callback;
    public long timestamp;
}
