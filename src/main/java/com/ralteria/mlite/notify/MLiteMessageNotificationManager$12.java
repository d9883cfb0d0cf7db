/*
 * Runnable that carries a thread key, title and bitmap so that the manager's static
 * showNotification can be called later, on whatever thread or executor runs this task.
 */
package com.ralteria.mlite.notify;

import com.ralteria.mlite.notify.MLiteMessageNotificationManager;

import android.graphics.Bitmap;

import com.ralteria.mlite.common.threadkey.ThreadKey;

public final class MLiteMessageNotificationManager$12 implements Runnable {
    public final MLiteMessageNotificationManager manager;
    public final ThreadKey threadKey;
    public final String title;
    public final Bitmap bitmap;

    public MLiteMessageNotificationManager$12(MLiteMessageNotificationManager mLiteMessageNotificationManager, ThreadKey threadKey, String str, Bitmap bitmap) {
        this.manager = mLiteMessageNotificationManager;
        this.threadKey = threadKey;
        this.title = str;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        // The static helper takes the manager explicitly, as this runnable holds no other state of
        // its own.
        MLiteMessageNotificationManager.showNotification(this.manager, this.threadKey, this.title, this.bitmap);
    }
}
