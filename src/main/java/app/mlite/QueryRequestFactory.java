package app.mlite;

/** Makes the request that runs a submitted search. */
public interface QueryRequestFactory {
    QueryRequest create(SearchQuery query);
}
