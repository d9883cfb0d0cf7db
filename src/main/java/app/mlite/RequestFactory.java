package app.mlite;

/**
 * What the stored GraphQL queries are sent with: the maker of their graph requests.
 */
public final class RequestFactory {
    public final GraphRequestFactory mBuilderProvider;

    public RequestFactory(GraphRequestFactory builderProvider) {
        this.mBuilderProvider = builderProvider;
    }
}
