/*
 * Cursor-backed CursorModel exposed as a RowView; getRow returns the base row.
 */
package app.mlite;

import android.database.Cursor;

public final class SyncCursor extends CursorModel implements RowView {
    public SyncCursor(Cursor cursor) {
        super(cursor);
    }

    @Override
    public RowView getRow() {
        return super.getRow();
    }
}
