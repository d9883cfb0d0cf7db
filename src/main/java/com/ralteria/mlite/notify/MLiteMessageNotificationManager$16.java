/*
 * Runnable that calls the manager's updateNotifications with the stored reason. The foreground
 * path of $1 schedules it on the executor 500 ms after a request.
 */
package com.ralteria.mlite.notify;

import com.ralteria.mlite.notify.MLiteMessageNotificationManager;

public final class MLiteMessageNotificationManager$16 implements Runnable {
    public final MLiteMessageNotificationManager manager;
    public final String reason;

    public MLiteMessageNotificationManager$16(MLiteMessageNotificationManager mLiteMessageNotificationManager, String str) {
        this.manager = mLiteMessageNotificationManager;
        this.reason = str;
    }

    @Override
    public final void run() {
        MLiteMessageNotificationManager.updateNotifications(this.manager, this.reason);
    }
}
