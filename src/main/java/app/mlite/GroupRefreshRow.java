package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

/**
 * Rows of the stored query "android_mlite_group_refresh"; the id of a row is its position.
 */
public final class GroupRefreshRow extends CursorRow {
    public GroupRefreshRow(CQLResultSet resultSet) {
        super(resultSet);
    }
}
