package app.mlite;

/**
 * Where the graph API server answers. The address is a setting (system property
 * "mlite.graph.url") that points at this machine.
 */
public final class GraphEndpoint {
    public static final String DEFAULT_URL = "http://127.0.0.1:8094";

    private GraphEndpoint() {
    }

    public static String url() {
        return System.getProperty("mlite.graph.url", DEFAULT_URL);
    }
}
