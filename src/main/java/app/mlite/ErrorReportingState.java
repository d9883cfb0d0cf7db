package app.mlite;

/** Process-wide error reporting state: holds the Lacrima config once it is built. */
public final class ErrorReportingState {
    public static ErrorReportingState instance;

    public LacrimaConfig config;

    public static synchronized ErrorReportingState getInstance() {
        if (instance == null) {
            instance = new ErrorReportingState();
        }
        return instance;
    }
}
