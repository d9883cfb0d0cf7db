package app.mlite;

/** Makes the call log's event store. */
public final class LogStoreFactory {
    private LogStoreFactory() {
    }

    public static LogStore create() {
        return new LogStore();
    }
}
