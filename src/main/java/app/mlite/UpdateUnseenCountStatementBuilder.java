package app.mlite;

/**
 * Stores an account's unseen count: slot 0 last_unseen_count_update_time, 1 unseen_count,
 * 2 unseen_count_timestamp, 3 the user_id of the row.
 */
public final class UpdateUnseenCountStatementBuilder extends SqlUpdaterBase implements SqlUpdaterFactory {
    public static final Object[] queryTemplate = new Object[]{"accounts.updaters.UpdateUnseenCount",
            "accounts",
            new String[0],
            Integer.valueOf(0),
            null,
            null,
            "",
            Integer.valueOf(0),
            "UPDATE accounts SET last_unseen_count_update_time = ?, unseen_count = ?, unseen_count_timestamp = ? WHERE user_id = ?",
            Integer.valueOf(4)};

    public UpdateUnseenCountStatementBuilder() {
        super(queryTemplate, "accounts");
    }

    @Override
    public final ContentUpdater create(FieldWriter writer) {
        return new UpdateUnseenCountStatement(writer);
    }
}
