package app.mlite;

/**
 * Provider of network request events for Profilo traces.
 */
public final class NetworkTraceProvider extends ProfiloProvider {
}
