package app.mlite;

import android.database.Cursor;

/**
 * Plain row view over a cursor, for callers that read the columns themselves.
 */
public final class CursorWrapperImpl extends CursorWrapper {
    public CursorWrapperImpl(Cursor cursor) {
        super(cursor);
    }
}
