package app.mlite;

import android.database.Cursor;

/**
 * Row view over an Android cursor, under the name that the cursor classes extend; the reading is
 * CursorModel's.
 */
public abstract class CursorWrapper extends CursorModel {

    public CursorWrapper(Cursor cursor) {
        super(cursor);
    }

    public RowView asRowView() {
        return copy();
    }
}
