package app.mlite;

import android.database.Cursor;

/**
 * Row view over the rows of a thread with its contact and participation details (ThreadDetailsQuery's columns).
 */
public final class ThreadDetailsRow extends CursorModel {
    public ThreadDetailsRow(Cursor cursor) {
        super(cursor);
    }
}
