package app.mlite;

import android.database.Cursor;

/**
 * Row view over the rows of a thread with its contact and participation details (ThreadDetailsQuery's columns).
 */
public final class ThreadDetailsRow extends CursorModel implements ProfileRowApi {
    public ThreadDetailsRow(Cursor cursor) {
        super(cursor);
    }

    /** The thread's capability bits (column 26, "capabilities"). */
    @Override
    public long getCapabilities() {
        return cursor.getLong(26);
    }
}
