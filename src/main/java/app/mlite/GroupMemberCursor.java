package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

/**
 * Rows of the stored query "android_mlite_group_member"; the id of a row is its position.
 */
public final class GroupMemberCursor extends CursorRow {
    public GroupMemberCursor(CQLResultSet resultSet) {
        super(resultSet);
    }
}
