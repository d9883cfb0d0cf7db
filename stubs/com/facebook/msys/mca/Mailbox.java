// Stand-in for outside code (msys): the user's mailbox over its msys database; tasks run one at a time on its database queue.
package com.facebook.msys.mca;

import com.facebook.msys.mci.Database;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Mailbox {
    public static final int STATE_ACTIVE = 1;

    public final Database database;
    /** Where the results of mailbox operations are delivered. */
    public final Executor mCallbackExecutor;
    /** Listeners of the engine's notifications on this mailbox. */
    public final NotificationCenterCallbackManager mNotificationCenterCallbackManager = new NotificationCenterCallbackManager();
    private final ExecutorService queue;
    private final int state = STATE_ACTIVE;

    public Mailbox(Database database) {
        this.database = database;
        this.queue = Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, "msys-mailbox");
            thread.setDaemon(true);
            return thread;
        });
        ExecutorService callbacks = Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, "msys-mailbox-callbacks");
            thread.setDaemon(true);
            return thread;
        });
        this.mCallbackExecutor = callbacks;
    }

    /** Queues the task on the mailbox's database queue. */
    public void execute(Runnable task) {
        queue.execute(task);
    }

    public void schedule(Runnable task) {
        execute(task);
    }

    public void post(Runnable task) {
        execute(task);
    }

    public boolean isValid() {
        return state == STATE_ACTIVE;
    }

    public int getState() {
        return state;
    }
}
