/*
 * Cursor-backed row that reads a label from column 1 and a flag from column 2, which counts as set
 * when nonzero.
 */
package app.mlite;

import android.database.Cursor;

public final class ContactFlagCursor extends CursorModel implements PictureFlagRow {
    public ContactFlagCursor(Cursor cursor) {
        super(cursor);
    }

    @Override
    public RowView getRow() {
        return super.getRow();
    }

    @Override
    public boolean isFlagged() {
        return cursor.getInt(2) != 0;
    }

    @Override
    public String getLabel() {
        return cursor.getString(1);
    }
}
