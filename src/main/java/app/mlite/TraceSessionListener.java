package app.mlite;

/**
 * Told when a Profilo trace session of the orchestrator begins or ends.
 */
public final class TraceSessionListener {
}
