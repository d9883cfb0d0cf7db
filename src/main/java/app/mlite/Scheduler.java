package app.mlite;

import android.os.Handler;

/** Runs a task on a handler after a delay, in place of one already waiting there. */
public final class Scheduler {
    private Scheduler() {
    }

    public static void schedule(Handler handler, Runnable task, long delayMs) {
        handler.removeCallbacks(task);
        handler.postDelayed(task, delayMs);
    }
}
