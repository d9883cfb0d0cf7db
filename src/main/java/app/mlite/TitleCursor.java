package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

/**
 * Rows of the stored query "android_mlite_title"; the id of a row is its position.
 */
public final class TitleCursor extends CursorRow {
    public TitleCursor(CQLResultSet resultSet) {
        super(resultSet);
    }
}
