package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

/**
 * Rows of the stored query "android_mlite_thread_by_id"; the id of a row is its position.
 */
public final class ThreadByIdCursor extends CursorRow {
    public ThreadByIdCursor(CQLResultSet resultSet) {
        super(resultSet);
    }
}
