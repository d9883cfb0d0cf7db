package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

/**
 * Rows of the stored query "android_mlite_thread_state"; the id of a row is its position.
 */
public final class StateRow extends CursorRow {
    public StateRow(CQLResultSet resultSet) {
        super(resultSet);
    }
}
