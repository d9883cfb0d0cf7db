package app.mlite;

/**
 * Compiles an updater within a transaction; build() gives the updater's statement object.
 */
public final class StatementBuilder {
    public final DatabaseTransaction transaction;
    public final SqlUpdaterBase updater;

    public StatementBuilder(DatabaseTransaction transaction, SqlUpdaterBase updater) {
        this.transaction = transaction;
        this.updater = updater;
    }

    public ContentUpdater build() {
        return updater.newStatement(new SqlStatementWriter(transaction, updater));
    }
}
