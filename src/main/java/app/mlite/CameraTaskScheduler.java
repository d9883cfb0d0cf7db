package app.mlite;

import android.os.Handler;
import android.os.Looper;

/** Runs the camera screen's delayed tasks on the main thread; a scheduled task can be cancelled. */
public final class CameraTaskScheduler {
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** Runs the task after the delay; returns the task to cancel it with. The name tags the post. */
    public Runnable schedule(Runnable task, String name, long delayMs) {
        this.handler.postDelayed(task, name, delayMs);
        return task;
    }

    /** Runs the task after the delay, or as soon as possible when the delay is null. */
    public void post(Runnable task, String name, Long delayMs) {
        this.handler.postDelayed(task, name, delayMs == null ? 0 : delayMs);
    }

    /** Runs the task on the given handler's thread. */
    public void post(Handler target, Runnable task) {
        target.post(task);
    }

    /** Runs the task as soon as possible; the label tags the post. */
    public void postWithLabel(Runnable task, String label) {
        post(task, label, null);
    }

    public void cancel(Runnable task) {
        this.handler.removeCallbacks(task);
    }
}
