/*
 * Queryable Statement built from a BindStatement; it adds nothing to Statement.
 */
package app.mlite;

public final class StickerCursor extends Statement implements Queryable {
    public StickerCursor(BindStatement query) {
        super(query);
    }
}
