package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

/**
 * Rows of the stored query "android_mlite_thread_key"; the id of a row is its position.
 */
public final class ThreadKeyRow extends CursorRow {
    public ThreadKeyRow(CQLResultSet resultSet) {
        super(resultSet);
    }
}
