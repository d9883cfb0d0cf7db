/*
 * Runnable that ORs its flag into deltasPending and, when the result is true, requests an
 * immediate notification update with the reason delta_handling.
 */
package com.ralteria.mlite.notify;

import com.ralteria.mlite.notify.MLiteMessageNotificationManager;

public final class MLiteMessageNotificationManager$15 implements Runnable {
    public final MLiteMessageNotificationManager manager;
    public final boolean flag;

    public MLiteMessageNotificationManager$15(MLiteMessageNotificationManager mLiteMessageNotificationManager, boolean z) {
        this.manager = mLiteMessageNotificationManager;
        this.flag = z;
    }

    @Override
    public final void run() {
        MLiteMessageNotificationManager notificationManager = this.manager;
        // This is an assignment inside the condition. With flag false and deltasPending already
        // true, the update is still requested and deltasPending stays true.
        if (notificationManager.deltasPending = this.flag | notificationManager.deltasPending) {
            notificationManager.requestNotificationUpdate(true, "delta_handling");
        }
    }
}
