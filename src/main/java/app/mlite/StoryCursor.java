package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

/**
 * Rows of the stored query "android_mlite_story"; the id of a row is its position.
 */
public final class StoryCursor extends CursorRow {
    public StoryCursor(CQLResultSet resultSet) {
        super(resultSet);
    }
}
