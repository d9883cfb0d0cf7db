package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

/**
 * Rows of the stored query "android_mlite_thread_name"; the id of a row is its position.
 */
public final class ThreadNameCursor extends CursorRow {
    public ThreadNameCursor(CQLResultSet resultSet) {
        super(resultSet);
    }
}
