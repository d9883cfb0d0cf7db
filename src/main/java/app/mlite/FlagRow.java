package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

/**
 * Rows of the stored query "android_mlite_thread_flag"; the id of a row is its position.
 */
public final class FlagRow extends CursorRow {
    public FlagRow(CQLResultSet resultSet) {
        super(resultSet);
    }
}
