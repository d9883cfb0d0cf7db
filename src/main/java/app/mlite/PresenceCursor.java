/*
 * Queryable Statement built from a BindStatement; it adds nothing to Statement.
 */
package app.mlite;

public final class PresenceCursor extends Statement implements Queryable {
    public PresenceCursor(BindStatement query) {
        super(query);
    }
}
