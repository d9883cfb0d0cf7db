package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

/**
 * Rows of the stored query "android_mlite_thread_state_range"; the id of a row is its position.
 */
public final class StateRange extends CursorRow {
    public StateRange(CQLResultSet resultSet) {
        super(resultSet);
    }
}
