package app.mlite;

import android.database.Cursor;

/**
 * The accounts screen's query: every account saved on this device, the signed-in one first, then
 * by name.
 */
public final class AccountsSortOrder implements DaoSource {
    @Override
    public String getQueryName() {
        return "AccountsQuery";
    }

    @Override
    public Object[] getWatchedTables() {
        return new Object[]{"accounts"};
    }

    @Override
    public Object[] getQueryArgs() {
        return withSignedInUser("SELECT user_id, nonce, name, unseen_count FROM accounts ORDER BY user_id = ? DESC, name COLLATE NOCASE");
    }

    /** The arguments of a query of the accounts table whose one parameter is the signed-in user. */
    static Object[] withSignedInUser(String sql) {
        String userId = UserSession.getUserId();
        return new Object[]{null, null, null, null, null, sql, new String[]{userId == null ? "" : userId}};
    }

    @Override
    public RowView createRow(Cursor cursor) {
        return new Account(cursor);
    }
}
