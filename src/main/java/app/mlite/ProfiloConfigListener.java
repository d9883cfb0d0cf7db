package app.mlite;

/**
 * Listener that follows Profilo config changes.
 */
public final class ProfiloConfigListener implements TraceEventListener {
}
