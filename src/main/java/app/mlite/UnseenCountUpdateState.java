package app.mlite;

/**
 * The writes of GetUnseenCountJob's results: the transaction, begun with the first write, whether
 * any account has unseen messages, and whether the transaction was marked to commit. finish()
 * ends the transaction, which rolls it back unless it was marked.
 */
public final class UnseenCountUpdateState {
    public DatabaseTransaction transaction;
    public boolean hasUnseenMessages;
    public boolean committed;

    public void finish() {
        if (transaction != null) {
            transaction.end();
            transaction = null;
        }
    }
}
