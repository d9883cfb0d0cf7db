/*
 * Runnable that handles an activity launched from a notification: it reads the thread id extra,
 * opens that thread with the reason opened_notification, and logs the event.
 */
package com.ralteria.mlite.notify;

import app.mlite.AnalyticsLogger3;
import app.mlite.Logger;
import com.ralteria.mlite.notify.MLiteMessageNotificationManager;

import android.os.Bundle;

import com.ralteria.mlite.common.threadkey.ThreadKey;

public final class MLiteMessageNotificationManager$11 implements Runnable {
    public final MLiteMessageNotificationManager manager;
    public final Bundle extras;

    public MLiteMessageNotificationManager$11(MLiteMessageNotificationManager mLiteMessageNotificationManager, Bundle bundle) {
        this.manager = mLiteMessageNotificationManager;
        this.extras = bundle;
    }

    @Override
    public final void run() {
        Bundle extras = this.extras;
        // A null bundle does nothing. A missing thread id extra reaches ThreadKey as null, because
        // Bundle.getString returns null for an absent key.
        if (extras != null) {
            String threadId = extras.getString("com.ralteria.mlite.notify.EXTRA_THREAD_ID");
            Logger.d("MLiteMessageNotificationManager", "Handling activity launch from notification, threadId: %s", threadId);
            MLiteMessageNotificationManager.openThread(new ThreadKey(threadId), "opened_notification");
            AnalyticsLogger3.logEvent("opened_notification");
        }
    }
}
