package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

/**
 * Rows of the stored query "android_mlite_thread_archive"; the id of a row is its position.
 */
public final class ThreadArchiveRow extends CursorRow {
    public ThreadArchiveRow(CQLResultSet resultSet) {
        super(resultSet);
    }
}
