package app.mlite;

/** The last network connectivity state that the app saw. */
public final class NetworkHolder {
    public static final NetworkHolder instance = new NetworkHolder();

    public volatile boolean connected;

    public void update(boolean connected) {
        this.connected = connected;
    }
}
