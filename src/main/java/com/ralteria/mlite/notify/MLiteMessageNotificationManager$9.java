/*
 * Runnable that empties the manager's pendingKeys when run, dropping every key the add tasks put
 * there.
 */
package com.ralteria.mlite.notify;

import com.ralteria.mlite.notify.MLiteMessageNotificationManager;

public final class MLiteMessageNotificationManager$9 implements Runnable {
    public final MLiteMessageNotificationManager manager;

    public MLiteMessageNotificationManager$9(MLiteMessageNotificationManager mLiteMessageNotificationManager) {
        this.manager = mLiteMessageNotificationManager;
    }

    @Override
    public final void run() {
        this.manager.pendingKeys.clear();
    }
}
