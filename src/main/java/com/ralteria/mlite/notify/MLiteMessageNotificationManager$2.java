/*
 * Runnable that calls the manager's static updateNotifications with the stored reason, so the
 * update runs on whatever thread or executor runs this task.
 */
package com.ralteria.mlite.notify;

import com.ralteria.mlite.notify.MLiteMessageNotificationManager;

public final class MLiteMessageNotificationManager$2 implements Runnable {
    public final MLiteMessageNotificationManager manager;
    public final String reason;

    public MLiteMessageNotificationManager$2(MLiteMessageNotificationManager mLiteMessageNotificationManager, String str) {
        this.manager = mLiteMessageNotificationManager;
        this.reason = str;
    }

    @Override
    public final void run() {
        MLiteMessageNotificationManager.updateNotifications(this.manager, this.reason);
    }
}
