/*
 * Cursor-backed CursorModel exposed as a RowView; getRow just returns the base class row.
 */
package app.mlite;

import android.database.Cursor;

public final class ArchivedCursor extends CursorModel implements RowView {
    public ArchivedCursor(Cursor cursor) {
        super(cursor);
    }

    @Override
    public RowView getRow() {
        return super.getRow();
    }
}
