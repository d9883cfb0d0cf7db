package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

/**
 * Rows of the stored query "android_mlite_active_now_query"; the id of a row is its position.
 */
public final class ActiveNowCursor extends CursorRow {
    public ActiveNowCursor(CQLResultSet resultSet) {
        super(resultSet);
    }
}
