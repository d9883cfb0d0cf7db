package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

/**
 * Rows of the stored query "android_mlite_stories_and_active_now"; the id of a row is its position.
 */
public final class StoriesAndActiveNowCursor extends CursorRow {
    public StoriesAndActiveNowCursor(CQLResultSet resultSet) {
        super(resultSet);
    }
}
