package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

/**
 * Rows of the stored query "android_mlite_avatar"; the id of a row is its position.
 */
public final class AvatarListCursor extends CursorRow {
    public AvatarListCursor(CQLResultSet resultSet) {
        super(resultSet);
    }
}
