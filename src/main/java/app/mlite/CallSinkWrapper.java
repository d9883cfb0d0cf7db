/*
 * Pairs an event sink with a mutable connected flag, which starts false.
 */
package app.mlite;

public final class CallSinkWrapper {
    public boolean connected;
    public final EventSink sink;

    public CallSinkWrapper(EventSink eventSink) {
        this.sink = eventSink;
    }
}
