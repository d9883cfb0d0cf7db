/*
 * Delivers the tasks queued on a JobHandle to its session, oldest first; when the handle has no
 * session yet, the queue is left untouched. The session is read under the handle's monitor and
 * each task is removed under the list's own lock.
 */
package com.ralteria.mlite.jobscheduler;

import app.mlite.JobHandle;
import app.mlite.JobSession;
import app.mlite.JobTask;

import java.util.List;

public final class JobHandle$1 extends Object implements Runnable {
    public final JobHandle handle;
    
    public JobHandle$1(final JobHandle handle) {
        this.handle = handle;
    }
    
    @Override
    public final void run() {
        final JobHandle jobHandle = this.handle;
        JobSession session;
        synchronized (jobHandle) {
            session = jobHandle.session;
        }
        if (session != null) {
            // Run the queued tasks until the queue is drained
            while (true) {
                JobTask task = null;
                final List<JobTask> tasks = jobHandle.tasks;
                synchronized (tasks) {
                    if (!tasks.isEmpty()) {
                        // Taking index 0 keeps first-in, first-out order.
                        task = tasks.remove(0);
                    }
                }
                final JobTask jobTask = task;
                if (jobTask == null) {
                    break;
                }
                // Runs outside the list lock, so tasks queued meanwhile are still picked up before
                // the loop ends.
                jobTask.onEvent(session);
            }
        }
    }
}
