package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

/**
 * Rows of the stored query "android_mlite_thread_event"; the id of a row is its position.
 */
public final class ThreadEventCursor extends CursorRow {
    public ThreadEventCursor(CQLResultSet resultSet) {
        super(resultSet);
    }
}
