package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

/**
 * Rows of the stored query "android_mlite_thread_list"; the id of a row is its position.
 */
public final class ThreadListQueryCursor extends CursorRow {
    public ThreadListQueryCursor(CQLResultSet resultSet) {
        super(resultSet);
    }
}
