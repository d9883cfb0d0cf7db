/*
 * Runs a wrapped Runnable after setting the calling thread's priority to 10.
 */
package com.ralteria.mlite.jobscheduler;

public final class LiteJobSchedulerConfig$PrioritizedRunnable implements Runnable {
    public final Runnable runnable;
    public final int priority;
    
    public LiteJobSchedulerConfig$PrioritizedRunnable(final Runnable runnable) {
        this.priority = 10;
        this.runnable = runnable;
    }
    
    @Override
    public final void run() {
        // Larger Android priority values mean lower scheduling priority; the setting stays on this
        // thread.
        android.os.Process.setThreadPriority(this.priority);
        this.runnable.run();
    }
}
