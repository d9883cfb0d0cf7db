/*
 * Runnable that shows the notification for one thread with the given title and bitmap, then opens
 * a ConditionVariable so a caller blocked on it knows the notification call has returned.
 */
package com.ralteria.mlite.notify;

import com.ralteria.mlite.notify.MLiteMessageNotificationManager;

import android.graphics.Bitmap;
import android.os.ConditionVariable;

import com.ralteria.mlite.common.threadkey.ThreadKey;

public final class MLiteMessageNotificationManager$13 implements Runnable {
    public final MLiteMessageNotificationManager manager;
    public final ThreadKey threadKey;
    public final String title;
    public final Bitmap bitmap;
    public final ConditionVariable done;

    public MLiteMessageNotificationManager$13(MLiteMessageNotificationManager mLiteMessageNotificationManager, ThreadKey threadKey, String str, Bitmap bitmap, ConditionVariable conditionVariable) {
        this.manager = mLiteMessageNotificationManager;
        this.threadKey = threadKey;
        this.title = str;
        this.bitmap = bitmap;
        this.done = conditionVariable;
    }

    @Override
    public final void run() {
        MLiteMessageNotificationManager.showNotification(this.manager, this.threadKey, this.title, this.bitmap);
        // Opened only after showNotification returns; if it throws, the condition stays closed.
        this.done.open();
    }
}
