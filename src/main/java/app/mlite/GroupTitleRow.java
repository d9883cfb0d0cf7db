package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

/**
 * Rows of the stored query "android_mlite_group_title"; the id of a row is its position.
 */
public final class GroupTitleRow extends CursorRow {
    public GroupTitleRow(CQLResultSet resultSet) {
        super(resultSet);
    }
}
