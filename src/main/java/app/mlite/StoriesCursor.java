package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

/**
 * Rows of the stored query "android_mlite_stories_list"; the id of a row is its position.
 */
public final class StoriesCursor extends CursorRow {
    public StoriesCursor(CQLResultSet resultSet) {
        super(resultSet);
    }
}
