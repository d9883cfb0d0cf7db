package app.mlite;

import android.database.Cursor;
import android.database.CursorWrapper;

/**
 * An Android cursor handed to loader callbacks as a row view; the callbacks read the columns from
 * cursor. Column 0 is the row id.
 */
public class WrappedCursor extends CursorWrapper implements RowView {
    public final Cursor cursor;

    public WrappedCursor(Cursor cursor) {
        super(cursor);
        this.cursor = cursor;
    }

    @Override
    public RowView copy() {
        return this;
    }

    @Override
    public long getRowId() {
        return cursor.getLong(0);
    }
}
