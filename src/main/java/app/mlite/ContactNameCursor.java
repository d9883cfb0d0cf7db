package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

/**
 * Rows of the stored query "android_mlite_contact_name"; the id of a row is its position.
 */
public final class ContactNameCursor extends CursorRow {
    public ContactNameCursor(CQLResultSet resultSet) {
        super(resultSet);
    }
}
