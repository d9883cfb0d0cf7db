package app.mlite;

/**
 * Listener that handles the trace buffer of finished traces.
 */
public final class TraceBufferListener implements TraceEventListener {
}
