/*
 * Queryable Statement built from a BindStatement; it adds nothing to Statement.
 */
package app.mlite;

public final class AttachmentCursor extends Statement implements Queryable {
    public AttachmentCursor(BindStatement query) {
        super(query);
    }
}
