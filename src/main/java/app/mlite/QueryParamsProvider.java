package app.mlite;

/** Makes the parameter groups of the sync requests. */
public final class QueryParamsProvider {
    public static final QueryParamsProvider instance = new QueryParamsProvider();

    public QueryParams create() {
        return new QueryParams();
    }
}
