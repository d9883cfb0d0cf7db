package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

/**
 * Rows of the stored query "android_mlite_mailbox_count"; the id of a row is its position.
 */
public final class CountRow extends CursorRow {
    public CountRow(CQLResultSet resultSet) {
        super(resultSet);
    }
}
