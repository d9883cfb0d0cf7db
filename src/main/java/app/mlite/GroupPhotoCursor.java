package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

/**
 * Rows of the stored query "android_mlite_group_photo"; the id of a row is its position.
 */
public final class GroupPhotoCursor extends CursorRow {
    public GroupPhotoCursor(CQLResultSet resultSet) {
        super(resultSet);
    }
}
