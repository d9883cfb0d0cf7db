/*
 * Runnable that removes the stored key from the manager's pendingKeys when run, undoing an add
 * made by the matching add task.
 */
package com.ralteria.mlite.notify;

import com.ralteria.mlite.notify.MLiteMessageNotificationManager;

public final class MLiteMessageNotificationManager$8 implements Runnable {
    public final MLiteMessageNotificationManager manager;
    public final String key;

    public MLiteMessageNotificationManager$8(MLiteMessageNotificationManager mLiteMessageNotificationManager, String str) {
        this.manager = mLiteMessageNotificationManager;
        this.key = str;
    }

    @Override
    public final void run() {
        this.manager.pendingKeys.remove(this.key);
    }
}
