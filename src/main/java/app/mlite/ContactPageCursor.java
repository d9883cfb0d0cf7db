package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

/**
 * Rows of the stored query "android_mlite_contact_page"; the id of a row is its position.
 */
public final class ContactPageCursor extends CursorRow {
    public ContactPageCursor(CQLResultSet resultSet) {
        super(resultSet);
    }
}
