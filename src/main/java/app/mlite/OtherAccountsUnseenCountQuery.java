package app.mlite;

import android.database.Cursor;

/**
 * The unseen counts of the saved accounts other than the signed-in one (user_id, unseen_count),
 * which UnseenCountCallback sums for the settings tab's accounts row.
 */
public final class OtherAccountsUnseenCountQuery implements DaoSource {
    @Override
    public Object[] getWatchedTables() {
        return new Object[]{"accounts"};
    }

    @Override
    public Object[] getQueryArgs() {
        return AccountsSortOrder.withSignedInUser("SELECT user_id, unseen_count FROM accounts WHERE user_id != ?");
    }

    @Override
    public RowView createRow(Cursor cursor) {
        return new WrappedCursor(cursor);
    }
}
