package app.mlite;

import android.database.sqlite.SQLiteDatabase;

/**
 * Stores a user's unseen count access token in the accounts table: slot 0 user_id, slot 1
 * unseen_count_access_token; an existing row of the user gets the new token.
 */
public final class TokenInsertStatementBuilder extends SqlUpdaterBase implements SqlUpdaterFactory {
    public static final Object[] queryTemplate = new Object[]{"accounts.inserters.InsertUnseenCountToken",
            "accounts",
            new String[]{"user_id", "unseen_count_access_token"},
            Integer.valueOf(SQLiteDatabase.CONFLICT_REPLACE),
            new String[]{"user_id"},
            new int[]{0},
            "",
            Integer.valueOf(0),
            "",
            Integer.valueOf(0)};

    public TokenInsertStatementBuilder() {
        super(queryTemplate, "accounts");
    }

    @Override
    public final ContentUpdater create(FieldWriter writer) {
        return new TokenInsertStatement(writer);
    }
}
