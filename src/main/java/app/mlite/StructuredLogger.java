package app.mlite;

import android.content.Context;

/** Starts structured log events of the app (see StructuredLoggerProvider). */
public final class StructuredLogger {
    public final Context context;

    public StructuredLogger(Context context) {
        this.context = context;
    }

    public static LogEvent create(StructuredLogger logger, String name, EventConstants category) {
        return LogEventFactory.create(logger.context, name, category);
    }
}
