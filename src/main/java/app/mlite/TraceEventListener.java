package app.mlite;

/**
 * Told about Profilo trace events (start, stop, abort of a trace).
 */
public interface TraceEventListener {
}
