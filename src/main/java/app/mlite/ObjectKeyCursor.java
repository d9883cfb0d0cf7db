package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

/**
 * Rows of the stored query "android_mlite_object_key"; the id of a row is its position.
 */
public final class ObjectKeyCursor extends CursorRow {
    public ObjectKeyCursor(CQLResultSet resultSet) {
        super(resultSet);
    }
}
