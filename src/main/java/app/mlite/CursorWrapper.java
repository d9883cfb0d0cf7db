package app.mlite;

import android.database.Cursor;

/**
 * Row view over an Android cursor, under the name that the cursor classes extend; the reading is
 * CursorModel's.
 */
public abstract class CursorWrapper extends CursorModel {

    /** The cursor, under the name that some readers use. */
    public final Cursor query;

    public CursorWrapper(Cursor cursor) {
        super(cursor);
        this.query = cursor;
    }

    public RowView asRowView() {
        return copy();
    }
}
