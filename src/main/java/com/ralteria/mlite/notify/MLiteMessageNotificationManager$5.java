/*
 * Runnable that clears notifications with the fixed reason logout, then opens the
 * ConditionVariable so a caller blocked on it continues once clearing has returned.
 */
package com.ralteria.mlite.notify;

import com.ralteria.mlite.notify.MLiteMessageNotificationManager;

import android.os.ConditionVariable;

public final class MLiteMessageNotificationManager$5 implements Runnable {
    public final MLiteMessageNotificationManager manager;
    public final String reason = "logout";
    public final ConditionVariable done;

    public MLiteMessageNotificationManager$5(MLiteMessageNotificationManager mLiteMessageNotificationManager, ConditionVariable conditionVariable) {
        this.manager = mLiteMessageNotificationManager;
        this.done = conditionVariable;
    }

    @Override
    public final void run() {
        MLiteMessageNotificationManager.clearNotifications(this.reason);
        // Skipped if clearNotifications throws, which leaves the condition closed.
        this.done.open();
    }
}
