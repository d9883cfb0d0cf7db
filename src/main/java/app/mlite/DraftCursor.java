/*
 * Queryable Statement built from a BindStatement; it adds nothing to Statement.
 */
package app.mlite;

public final class DraftCursor extends Statement implements Queryable {
    public DraftCursor(BindStatement query) {
        super(query);
    }
}
