package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

/**
 * Rows of the stored query "android_mlite_profile_search"; the id of a row is its position.
 */
public final class ProfileSearchCursor extends CursorRow {
    public ProfileSearchCursor(CQLResultSet resultSet) {
        super(resultSet);
    }
}
