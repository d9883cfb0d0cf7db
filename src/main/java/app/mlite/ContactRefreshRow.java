package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

/**
 * Rows of the stored query "android_mlite_contact_refresh"; the id of a row is its position.
 */
public final class ContactRefreshRow extends CursorRow {
    public ContactRefreshRow(CQLResultSet resultSet) {
        super(resultSet);
    }
}
