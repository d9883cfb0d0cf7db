package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

/**
 * Rows of the stored query "android_mlite_group_setting"; the id of a row is its position.
 */
public final class GroupSettingRow extends CursorRow {
    public GroupSettingRow(CQLResultSet resultSet) {
        super(resultSet);
    }
}
