package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

/**
 * Rows of the stored query "android_mlite_thread_summary"; the id of a row is its position.
 */
public final class ThreadSummaryCursor extends CursorRow {
    public ThreadSummaryCursor(CQLResultSet resultSet) {
        super(resultSet);
    }
}
