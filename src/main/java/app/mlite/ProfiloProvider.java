package app.mlite;

/**
 * A source of trace data that the Profilo orchestrator is given at start-up.
 */
public abstract class ProfiloProvider {
}
