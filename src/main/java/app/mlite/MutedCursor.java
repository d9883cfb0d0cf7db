/*
 * Cursor-backed CursorModel exposed as a RowView; getRow just returns the base class row.
 */
package app.mlite;

import android.database.Cursor;

public final class MutedCursor extends CursorModel implements RowView {
    public MutedCursor(Cursor cursor) {
        super(cursor);
    }

    @Override
    public RowView getRow() {
        return super.getRow();
    }
}
