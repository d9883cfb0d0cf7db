package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

/**
 * Rows of the stored query "android_mlite_thread_id_range"; the id of a row is its position.
 */
public final class KeyRange extends CursorRow {
    public KeyRange(CQLResultSet resultSet) {
        super(resultSet);
    }
}
