package app.mlite;

/** A search that the user submitted: the term to look for. */
public final class SearchQuery {
    public final String term;

    public SearchQuery(String term) {
        this.term = term;
    }
}
