package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

/**
 * Rows of the stored query "android_mlite_contact_search"; the id of a row is its position.
 */
public final class ContactSearchCursor extends CursorRow {
    public ContactSearchCursor(CQLResultSet resultSet) {
        super(resultSet);
    }
}
