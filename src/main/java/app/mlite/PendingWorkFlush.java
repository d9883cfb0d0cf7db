package app.mlite;

import android.app.Activity;

/** Whether the main screen waits for the counter workers to drain before it reads intents. */
public final class PendingWorkFlush {
    public static volatile boolean enabled = true;
    public static volatile Callback callback = activity -> Logger.log("PendingWorkFlush", "Flushed for %s", activity.getClass().getSimpleName());

    private PendingWorkFlush() {
    }

    /** Told once the workers have drained. */
    public interface Callback {
        void onFlushed(Activity activity);
    }
}
