package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

/**
 * Rows of the stored query "android_mlite_contact_list"; the id of a row is its position.
 */
public final class ContactListCursor extends CursorRow {
    public ContactListCursor(CQLResultSet resultSet) {
        super(resultSet);
    }
}
