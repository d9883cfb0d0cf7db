package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

/**
 * Rows of the stored query "android_mlite_mailbox_search"; the id of a row is its position.
 */
public final class MailboxSearchCursor extends CursorRow {
    public MailboxSearchCursor(CQLResultSet resultSet) {
        super(resultSet);
    }
}
