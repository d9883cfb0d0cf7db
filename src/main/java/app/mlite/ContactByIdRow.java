package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

/**
 * Rows of the stored query "android_mlite_contact_by_id"; the id of a row is its position.
 */
public final class ContactByIdRow extends CursorRow {
    public ContactByIdRow(CQLResultSet resultSet) {
        super(resultSet);
    }
}
