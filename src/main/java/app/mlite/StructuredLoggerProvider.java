package app.mlite;

/** The app's structured logger, made on first use. */
public final class StructuredLoggerProvider {
    private static StructuredLogger instance;

    private StructuredLoggerProvider() {
    }

    public static synchronized StructuredLogger getInstance() {
        if (instance == null) {
            instance = new StructuredLogger(AppContextHolder.get());
        }
        return instance;
    }
}
