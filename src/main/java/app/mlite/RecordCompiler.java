package app.mlite;

/** Compiles an updater within a transaction; build() gives the updater's statement object. */
public final class RecordCompiler {
    public final DatabaseTransaction transaction;
    public final SqlUpdaterBase updater;

    public RecordCompiler(DatabaseTransaction transaction, SqlUpdaterBase updater) {
        this.transaction = transaction;
        this.updater = updater;
    }

    public ContentUpdater build() {
        return transaction.compile(updater).build();
    }
}
