/*
 * Runs one delayed callback on behalf of a DelayedCallbackManager. It passes a label taken from
 * the trigger to the notification manager's executor and schedules ThreadPicLiteJob unless the
 * config flag is enabled. Afterwards it clears the manager's pending slot, but only if this
 * instance still holds it.
 */
package com.ralteria.mlite.delayedcallback;

import app.mlite.DelayedCallbackManager;
import app.mlite.JobManager;
import com.ralteria.mlite.notify.MLiteMessageNotificationManager;
import app.mlite.ConfigFlags;

import com.ralteria.mlite.notify.MLiteMessageNotificationManager$2;
import com.ralteria.mlite.notify.ThreadPicLiteJob;

public final class DelayedCallbackManager$CallbackRunnable implements Runnable {
    public final DelayedCallbackManager mgr;
    /**
     * When true, releasing the slot also stops the manager's service.
     */
    public final boolean mRestartOnRun;
    public final Object mTrigger;

    public DelayedCallbackManager$CallbackRunnable(DelayedCallbackManager delayedCallbackManager, boolean restartOnrun, Object trigger) {
        this.mgr = delayedCallbackManager;
        this.mRestartOnRun = restartOnrun;
        this.mTrigger = trigger;
    }

    /**
     * Runs under the manager's lock and acts only if this runnable is still the pending one, so a
     * replacement that was registered later is not discarded.
     */
    private void releaseIfCurrent() {
        DelayedCallbackManager delayedCallbackManager = this.mgr;
        synchronized (delayedCallbackManager) {
            if (delayedCallbackManager.pendingRunnable == this) {
                if (this.mRestartOnRun) {
                    DelayedCallbackManager.stopService(delayedCallbackManager);
                }
                delayedCallbackManager.pendingRunnable = null;
            }
        }
    }

    public final void run() {
        try {
            String str;
            Object obj = this.mTrigger;
            if (obj != null) {
                str = obj.toString();
            } else {
                // A null trigger is reported with the label "server_start".
                str = "server_start";
            }
            MLiteMessageNotificationManager newClearStaleWrapper = MLiteMessageNotificationManager.INSTANCE;
            newClearStaleWrapper.executor.execute(new MLiteMessageNotificationManager$2(newClearStaleWrapper, str));
            if (!ConfigFlags.flag.isEnabled()) {
                JobManager.getInstance().scheduleJob(ThreadPicLiteJob.job);
            }
        } finally {
            // This sits in finally so the pending slot is released even if posting or scheduling
            // throws.
            releaseIfCurrent();
        }
    }
}
