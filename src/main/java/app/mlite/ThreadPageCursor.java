package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

/**
 * Rows of the stored query "android_mlite_thread_page"; the id of a row is its position.
 */
public final class ThreadPageCursor extends CursorRow {
    public ThreadPageCursor(CQLResultSet resultSet) {
        super(resultSet);
    }
}
