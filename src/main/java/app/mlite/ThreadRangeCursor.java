package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

/**
 * Rows of the stored query "android_mlite_thread_range"; the id of a row is its position.
 */
public final class ThreadRangeCursor extends CursorRow {
    public ThreadRangeCursor(CQLResultSet resultSet) {
        super(resultSet);
    }
}
