/*
 * Queryable Statement built from a BindStatement; it adds nothing to Statement.
 */
package app.mlite;

public final class MediaCursor2 extends Statement implements Queryable {
    public MediaCursor2(BindStatement query) {
        super(query);
    }
}
