package app.mlite;

import android.database.Cursor;

/** Rows of one table read through a DAO; the raw cursor stays reachable. */
public class DaoCursor {
    public final Cursor cursor;

    public DaoCursor(Cursor cursor) {
        this.cursor = cursor;
    }
}
