/*
 * Queryable Statement built from a BindStatement; it adds nothing to Statement.
 */
package app.mlite;

public final class SearchResultCursor extends Statement implements Queryable {
    public SearchResultCursor(BindStatement query) {
        super(query);
    }
}
