package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

/**
 * Rows of the stored query "android_mlite_thread_sync"; the id of a row is its position.
 */
public final class ThreadSyncRow extends CursorRow {
    public ThreadSyncRow(CQLResultSet resultSet) {
        super(resultSet);
    }
}
