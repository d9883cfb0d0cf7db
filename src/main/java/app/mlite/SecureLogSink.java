package app.mlite;

/**
 * Receives the errors of secure pending intents (intents checked before they are sent).
 */
public interface SecureLogSink {
    void logError(String message);

    void logErrorWithCause(String category, String message, Throwable th);
}
