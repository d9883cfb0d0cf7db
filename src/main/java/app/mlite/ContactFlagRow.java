package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

/**
 * Rows of the stored query "android_mlite_contact_flag"; the id of a row is its position.
 */
public final class ContactFlagRow extends CursorRow {
    public ContactFlagRow(CQLResultSet resultSet) {
        super(resultSet);
    }
}
