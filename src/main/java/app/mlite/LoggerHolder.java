package app.mlite;

/**
 * The log sink in use, for code that logs without going through Logger. Logger sets it at class
 * load and the app sets it again when it installs its own sink.
 */
public final class LoggerHolder {
    public static volatile LogSink sink;

    private LoggerHolder() {
    }
}
