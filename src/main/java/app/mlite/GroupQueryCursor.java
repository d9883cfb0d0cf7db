package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

/**
 * Rows of the stored query "android_mlite_group"; the id of a row is its position.
 */
public final class GroupQueryCursor extends CursorRow {
    public GroupQueryCursor(CQLResultSet resultSet) {
        super(resultSet);
    }
}
