/*
 * Runnable that cancels any scheduled notification update and records in deltasPending whether one
 * existed. In the background it cancels the shared DelayedCallbackManager's pending callback,
 * stopping the service first if that callback was set to restart on run. In the foreground it
 * clears scheduledUpdateTime. When logged out it changes nothing.
 */
package com.ralteria.mlite.notify;

import app.mlite.AppBackgroundState;
import app.mlite.DefaultBlockAdapter;
import app.mlite.DelayedCallbackManager;
import app.mlite.LogoutState;
import com.ralteria.mlite.notify.MLiteMessageNotificationManager;

import com.ralteria.mlite.delayedcallback.DelayedCallbackManager$CallbackRunnable;

public final class MLiteMessageNotificationManager$14 implements Runnable {
    public final MLiteMessageNotificationManager manager;

    public MLiteMessageNotificationManager$14(MLiteMessageNotificationManager mLiteMessageNotificationManager) {
        this.manager = mLiteMessageNotificationManager;
    }

    @Override
    public final void run() {
        MLiteMessageNotificationManager notificationManager = this.manager;
        if (!LogoutState.isLoggedOut()) {
            if (!AppBackgroundState.isForeground()) {
                DelayedCallbackManager callbackManager = DefaultBlockAdapter.instance;
                boolean pending;
                // This is the lock the scheduling runnable and the service use, so a callback
                // cannot be posted between the check and the cancel.
                synchronized (callbackManager) {
                    DelayedCallbackManager$CallbackRunnable runnable = callbackManager.pendingRunnable;
                    if (runnable != null) {
                        // A callback created with the service flag also has the service running,
                        // so the service is stopped before its callback is dropped.
                        if (runnable.mRestartOnRun) {
                            DelayedCallbackManager.stopService(callbackManager);
                        }
                        DelayedCallbackManager.cancelPendingRunnable(callbackManager);
                        pending = true;
                    } else {
                        pending = false;
                    }
                }
                // The result is written outside the lock; deltasPending belongs to the
                // notification manager, not to the callback manager.
                notificationManager.deltasPending = pending;
                return;
            }
            long scheduledTime = notificationManager.scheduledUpdateTime;
            // Example: a foreground update stamped at 12000 sets deltasPending to true and the
            // time back to 0, so the next request schedules a new update.
            notificationManager.deltasPending = scheduledTime != 0L;
            notificationManager.scheduledUpdateTime = 0L;
        }
    }
}
