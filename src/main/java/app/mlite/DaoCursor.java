package app.mlite;

import android.database.Cursor;

/** Rows of one table read through a DAO; the raw cursor stays reachable. */
public class DaoCursor {
    public final Cursor cursor;
    /** The rows when they come as a row view (an adapter's rows) instead of a raw cursor. */
    public final RowView rows;

    public DaoCursor(Cursor cursor) {
        this.cursor = cursor;
        this.rows = null;
    }

    public DaoCursor(RowView rows) {
        this.cursor = null;
        this.rows = rows;
    }

    public boolean isClosed() {
        return cursor != null ? cursor.isClosed() : rows.isClosed();
    }
}
