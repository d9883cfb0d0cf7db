package app.mlite;

/**
 * Makes graph requests (GraphRequestBuilder), each under its friendly name.
 */
public final class GraphRequestFactory {
    private static final GraphRequestFactory INSTANCE = new GraphRequestFactory();

    public static GraphRequestFactory getInstance() {
        return INSTANCE;
    }

    public GraphRequestBuilder create(String friendlyName) {
        return new GraphRequestBuilder(friendlyName);
    }
}
