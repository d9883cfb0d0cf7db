/*
 * Queryable Statement built from a BindStatement; it adds nothing to Statement.
 */
package app.mlite;

public final class ThreadListCursor extends Statement implements Queryable {
    public ThreadListCursor(BindStatement query) {
        super(query);
    }
}
