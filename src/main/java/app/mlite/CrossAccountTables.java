package app.mlite;

/**
 * The table of the cross-account database: accounts, one row per account that signed in on this
 * device (the columns of the accounts table in Database).
 */
public final class CrossAccountTables {
    public static final ColumnInfo[] columns = {
        new ColumnInfo("user_id", "TEXT", null, false, true),
        new ColumnInfo("nonce", "TEXT", null, true, false),
        new ColumnInfo("name", "TEXT", null, true, false),
        new ColumnInfo("unseen_count_access_token", "TEXT", null, true, false),
        new ColumnInfo("last_unseen_count_update_time", "INTEGER", "0", true, false),
        new ColumnInfo("unseen_count", "INTEGER", "0", true, false),
        new ColumnInfo("unseen_count_timestamp", "INTEGER", "0", true, false),
    };

    /** The accounts table has no triggers. */
    public static final TriggerInfo[] triggers = {};

    private CrossAccountTables() {
    }
}
