package com.ralteria.mlite.notify;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

/** Waits, on the test's main thread, until a requested notification update has run. */
final class NotificationUpdates {
    private NotificationUpdates() {
    }

    static void requestAndWait() throws Exception {
        MLiteMessageNotificationManager.instance.requestNotificationUpdate(true, "test");
        waitForUpdate();
    }

    /** In the background the update runs after the delayed callback; in the foreground after 500 ms. */
    static void waitForUpdate() throws Exception {
        MLiteMessageNotificationManager manager = MLiteMessageNotificationManager.instance;
        manager.executor.submit(() -> { }).get(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        manager.executor.submit(() -> { }).get(10, TimeUnit.SECONDS);
        manager.executor.schedule(() -> { }, 600, TimeUnit.MILLISECONDS).get(10, TimeUnit.SECONDS);
    }
}
