package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

/**
 * Rows of the stored query "android_mlite_group_list"; the id of a row is its position.
 */
public final class GroupListCursor extends CursorRow {
    public GroupListCursor(CQLResultSet resultSet) {
        super(resultSet);
    }
}
