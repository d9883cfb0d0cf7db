package app.mlite;

/** Where a call's events are sent (held by CallSinkWrapper). */
public interface EventSink {
}
