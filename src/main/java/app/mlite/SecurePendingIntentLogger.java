/*
 * Forwards pending-intent error reports to the app logger under one fixed tag.
 */
package app.mlite;

public final class SecurePendingIntentLogger implements SecureLogSink {
    @Override
    public final void logError(String message) {
        Logger.logErrorVarargsFallback("MLiteSecurePendingIntent", "Error in SecurePendingIntent:%s", message);
    }

    @Override
    public final void logErrorWithCause(String category, String message, Throwable th) {
        // Without a cause, the category and message are logged as text; with one, the throwable is
        // attached.
        if (th == null) {
            Logger.logErrorVarargsFallback("MLiteSecurePendingIntent", "Error in SecurePendingIntent: category %s, message %s", category, message);
        } else {
            Logger.logErrorWithCauseFormatted("MLiteSecurePendingIntent", th, "%s - %s", category, message);
        }
    }
}
