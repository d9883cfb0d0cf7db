package app.mlite;

/**
 * The writes of one sync delta, made in one database session. The writes go to the session at
 * once; finish() commits them and close() ends the session, rolling back what was not finished.
 */
public final class DeltaTransactionContext {
    public final DatabaseSession session;

    public DeltaTransactionContext(DatabaseSession session) {
        this.session = session;
    }

    /** Nothing is held back from the session, so there is nothing left to write here. */
    public void flush() {
    }

    public void finish() {
        flush();
        session.setSuccessful();
        session.end();
    }

    public void close() {
        session.end();
    }
}
