package app.mlite;

/** Binds a connection manager to the one connection whose packets it reads. */
public final class ConnectionToken {
    public final ConnectionManager mManager;
    public final Connection mConnection;

    public ConnectionToken(ConnectionManager manager, Connection connection) {
        this.mManager = manager;
        this.mConnection = connection;
    }

    @Override
    public String toString() {
        return "ConnectionToken{" + mConnection + "}";
    }
}
