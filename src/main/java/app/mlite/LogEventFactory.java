/*
 * Makes a structured log event from a name and category; the context argument is not read.
 */
package app.mlite;

import android.content.Context;

/** Creates structured log events. */
public final class LogEventFactory {
    public static LogEvent create(Context context, String name, EventConstants category) {
        return new LogEvent(name, category);
    }
}
