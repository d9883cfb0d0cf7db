/*
 * Runnable that adds the stored key to the manager's pendingKeys when run, so the add happens on
 * the thread that executes this task.
 */
package com.ralteria.mlite.notify;

import com.ralteria.mlite.notify.MLiteMessageNotificationManager;

public final class MLiteMessageNotificationManager$7 implements Runnable {
    public final MLiteMessageNotificationManager manager;
    public final String key;

    public MLiteMessageNotificationManager$7(MLiteMessageNotificationManager mLiteMessageNotificationManager, String str) {
        this.manager = mLiteMessageNotificationManager;
        this.key = str;
    }

    @Override
    public final void run() {
        this.manager.pendingKeys.add(this.key);
    }
}
