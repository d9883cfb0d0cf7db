package app.mlite;

import android.content.Context;

/** Makes the structured log events that the app logs by name and category. */
public final class MailboxTracker {
    private MailboxTracker() {
    }

    public static LogEvent create(Context context, String name, EventConstants category) {
        return new LogEvent(name, category);
    }
}
