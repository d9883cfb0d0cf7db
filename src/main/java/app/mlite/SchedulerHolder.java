/*
 * Lazily creates one background thread named AnalyticsQueue with a Handler on its looper. The
 * synchronized get gives concurrent first callers the same instance.
 */
package app.mlite;

import android.os.Handler;
import android.os.HandlerThread;

/** A background queue for light analytics work. */
public final class SchedulerHolder {
    private static SchedulerHolder instance;

    public final Handler queue;

    private SchedulerHolder() {
        HandlerThread thread = new HandlerThread("AnalyticsQueue");
        // The thread is started first because getLooper returns null for a thread that is not
        // alive.
        thread.start();
        queue = new Handler(thread.getLooper());
    }

    public static synchronized SchedulerHolder get() {
        if (instance == null) {
            instance = new SchedulerHolder();
        }
        return instance;
    }
}
