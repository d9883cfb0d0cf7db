package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

/**
 * Rows of the stored query "android_mlite_contact_name_alt"; the id of a row is its position.
 */
public final class ContactNameAltCursor extends CursorRow {
    public ContactNameAltCursor(CQLResultSet resultSet) {
        super(resultSet);
    }
}
