package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

/**
 * Rows of the stored query "android_mlite_contact_mark"; the id of a row is its position.
 */
public final class ContactMarkCursor extends CursorRow {
    public ContactMarkCursor(CQLResultSet resultSet) {
        super(resultSet);
    }
}
