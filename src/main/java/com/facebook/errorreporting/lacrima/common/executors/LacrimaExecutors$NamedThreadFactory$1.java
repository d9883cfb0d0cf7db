/*
 * Thread created by a named thread factory: it takes its name from the constructor and applies the
 * configured priority before it runs the wrapped task.
 */
package com.facebook.errorreporting.lacrima.common.executors;

import app.mlite.ThreadConfig;

public final class LacrimaExecutors$NamedThreadFactory$1 extends Thread {
    public final ThreadConfig val$threadConfig;
    public final Runnable val$wrapped;

    public LacrimaExecutors$NamedThreadFactory$1(ThreadConfig threadConfig, String str, Runnable runnable) {
        super(str);
        this.val$threadConfig = threadConfig;
        this.val$wrapped = runnable;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        // A failure to set the priority is ignored, so the task still runs at the thread's current
        // priority.
        try {
            android.os.Process.setThreadPriority(this.val$threadConfig.priority);
        } catch (Throwable unused) {
        }
        this.val$wrapped.run();
    }
}
