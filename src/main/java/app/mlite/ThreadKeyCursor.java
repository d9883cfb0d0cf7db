package app.mlite;

import android.database.Cursor;
import android.database.CursorWrapper;

/** Rows whose first column is a thread key. */
public final class ThreadKeyCursor extends CursorWrapper {
    public ThreadKeyCursor(Cursor cursor) {
        super(cursor);
    }

    public String getThreadKeyString() {
        return getString(0);
    }
}
