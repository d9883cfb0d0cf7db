package app.mlite;

/** Holds the process's one live-connection client, made on first use. */
public final class SendLatencyTracker {
    private static MqttnanoClient instance;

    public static synchronized MqttnanoClient getInstance() {
        if (instance == null) {
            instance = new MqttnanoClient();
        }
        return instance;
    }
}
