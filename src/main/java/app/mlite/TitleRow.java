package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

/**
 * Rows of the stored query "android_mlite_thread_title"; the id of a row is its position.
 */
public final class TitleRow extends CursorRow {
    public TitleRow(CQLResultSet resultSet) {
        super(resultSet);
    }
}
