package app.mlite;

/** Runs submitted searches: makes their requests and hands the rows to one callback. */
public final class SearchQueryRunner {
    public final QueryRequestFactory queryFactory;
    public final CursorCallback callback;

    public SearchQueryRunner(QueryRequestFactory queryFactory, CursorCallback callback) {
        this.queryFactory = queryFactory;
        this.callback = callback;
    }
}
