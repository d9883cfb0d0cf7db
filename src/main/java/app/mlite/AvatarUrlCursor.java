package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

/**
 * Rows of the stored query "android_mlite_avatar_url"; the id of a row is its position.
 */
public final class AvatarUrlCursor extends CursorRow {
    public AvatarUrlCursor(CQLResultSet resultSet) {
        super(resultSet);
    }
}
