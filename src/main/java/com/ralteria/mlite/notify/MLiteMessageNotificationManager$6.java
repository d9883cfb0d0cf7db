/*
 * Runnable that opens the thread for the stored ThreadKey through the manager's static openThread,
 * passing the reason along. The manager reference is stored here but not read in run.
 */
package com.ralteria.mlite.notify;

import com.ralteria.mlite.notify.MLiteMessageNotificationManager;

import com.ralteria.mlite.common.threadkey.ThreadKey;

public final class MLiteMessageNotificationManager$6 implements Runnable {
    public final MLiteMessageNotificationManager manager;
    public final ThreadKey threadKey;
    public final String reason;

    public MLiteMessageNotificationManager$6(MLiteMessageNotificationManager mLiteMessageNotificationManager, ThreadKey threadKey, String str) {
        this.manager = mLiteMessageNotificationManager;
        this.threadKey = threadKey;
        this.reason = str;
    }

    @Override
    public final void run() {
        MLiteMessageNotificationManager.openThread(this.threadKey, this.reason);
    }
}
