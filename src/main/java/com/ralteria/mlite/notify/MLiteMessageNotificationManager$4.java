/*
 * Runnable that clears message notifications through the manager's static clearNotifications,
 * passing along the stored reason.
 */
package com.ralteria.mlite.notify;

import com.ralteria.mlite.notify.MLiteMessageNotificationManager;

public final class MLiteMessageNotificationManager$4 implements Runnable {
    public final MLiteMessageNotificationManager manager;
    public final String reason;

    public MLiteMessageNotificationManager$4(MLiteMessageNotificationManager mLiteMessageNotificationManager, String str) {
        this.manager = mLiteMessageNotificationManager;
        this.reason = str;
    }

    @Override
    public final void run() {
        MLiteMessageNotificationManager.clearNotifications(this.reason);
    }
}
