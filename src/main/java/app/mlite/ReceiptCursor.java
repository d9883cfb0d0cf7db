/*
 * Queryable Statement built from a BindStatement; it adds nothing to Statement.
 */
package app.mlite;

public final class ReceiptCursor extends Statement implements Queryable {
    public ReceiptCursor(BindStatement query) {
        super(query);
    }
}
