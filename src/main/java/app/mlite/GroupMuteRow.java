package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

/**
 * Rows of the stored query "android_mlite_group_mute"; the id of a row is its position.
 */
public final class GroupMuteRow extends CursorRow {
    public GroupMuteRow(CQLResultSet resultSet) {
        super(resultSet);
    }
}
