/*
 * Pairs a transaction with an updater so that build() gives the updater a new SqlStatementWriter
 * over both; get() and create() are the same call under other names.
 */
package app.mlite;

/**
 * Compiles an updater within a transaction; build() gives the updater's statement object.
 */
public final class StatementBuilder {
    public final DatabaseSession transaction;
    public final SqlUpdaterBase updater;

    public StatementBuilder(DatabaseSession transaction, SqlUpdaterBase updater) {
        this.transaction = transaction;
        this.updater = updater;
    }

    public ContentUpdater build() {
        return updater.newStatement(new SqlStatementWriter(transaction, updater));
    }

    public ContentUpdater get() {
        return build();
    }

    public ContentUpdater create() {
        return build();
    }
}
