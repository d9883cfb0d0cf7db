package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

/**
 * Rows of the stored query "android_mlite_media_list"; the id of a row is its position.
 */
public final class MediaListCursor extends CursorRow {
    public MediaListCursor(CQLResultSet resultSet) {
        super(resultSet);
    }
}
