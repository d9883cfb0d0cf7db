/*
 * Cursor exposed through CursorWrapper as a RowView; getRow just returns the base class row.
 */
package app.mlite;

import android.database.Cursor;

public final class PinnedCursor extends CursorWrapper implements RowView {
    public PinnedCursor(Cursor cursor) {
        super(cursor);
    }

    @Override
    public RowView getRow() {
        return super.getRow();
    }
}
