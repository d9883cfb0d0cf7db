package app.mlite;

/**
 * Provider of Profilo's own trace markers.
 */
public final class ProfiloTraceProvider extends ProfiloProvider {
}
