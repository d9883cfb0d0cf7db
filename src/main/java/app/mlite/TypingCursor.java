package app.mlite;

import android.database.Cursor;

/**
 * Cursor-backed CursorModel exposed as a RowView; getRow just returns the base class row.
 */
public final class TypingCursor extends CursorModel implements RowView {
    public TypingCursor(Cursor cursor) {
        super(cursor);
    }

    @Override
    public RowView getRow() {
        return super.getRow();
    }
}
