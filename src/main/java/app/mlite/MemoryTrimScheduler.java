package app.mlite;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

/**
 * Trims the app's memory a while after it goes to the background, and hands objects that should
 * now be collected to the leak watcher.
 */
public final class MemoryTrimScheduler {
    /** Runs the trims. */
    public final ScheduledExecutorService executor;
    /** Releases memory that the app can do without while in the background. */
    public final Runnable trimTask;
    /** The trim scheduled after going to the background; null when none is pending. */
    public ScheduledFuture<?> pendingTrim;

    /** A trim that runs is no longer pending, so the next background schedules a new one. */
    public MemoryTrimScheduler(ScheduledExecutorService executor, Runnable trim) {
        this.executor = executor;
        this.trimTask = () -> {
            synchronized (this) {
                pendingTrim = null;
            }
            trim.run();
        };
    }

    /** Watches the object under the key (e.g. "Activity_MainActivity_12345"); extras are unused. */
    public static void watch(Map<String, WeakReference<Object>> watched, Object target, String key, Map extras) {
        synchronized (watched) {
            watched.put(key, new WeakReference<>(target));
        }
    }
}
