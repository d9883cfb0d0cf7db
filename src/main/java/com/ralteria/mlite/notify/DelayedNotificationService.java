/*
 * Android service that keeps the CPU awake while a delayed callback is pending. It takes a
 * reference-counted partial wake lock in onCreate and releases it in onDestroy, logging how long
 * it was held. A "start" intent releases the short starting lock held in the shared
 * DelayedCallbackManager and, if no callback is queued, posts one on the main handler after the
 * manager's delay. A "complete" intent stops the service for that start id.
 */
package com.ralteria.mlite.notify;

import app.mlite.AnalyticsEvent;
import app.mlite.AnalyticsEventType;
import app.mlite.AnalyticsLoggerFactory;
import app.mlite.DefaultBlockAdapter;
import app.mlite.DelayedCallbackManager;
import app.mlite.Logger;
import app.mlite.MainHandler2;
import app.mlite.WakeLockFactory;
import app.mlite.WakeLockUtil;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.SystemClock;

import com.ralteria.mlite.delayedcallback.DelayedCallbackManager$CallbackRunnable;

public class DelayedNotificationService extends Service {
    /**
     * Analytics event type for the held-time record that onDestroy logs.
     */
    public static final AnalyticsEventType wakeLockTrace = AnalyticsEventType.create("mlite", "mlite_delayed_callback_wakelock");
    /**
     * Shared DelayedCallbackManager, the same instance the notification manager runnables lock and
     * post through.
     */
    public final DelayedCallbackManager callbackState;
    public long startTime;
    public final String tag;
    public PowerManager.WakeLock wakeLock;

    public DelayedNotificationService() {
        DelayedCallbackManager callbackManager = DefaultBlockAdapter.instance;
        this.tag = "DelayedNotificationService";
        this.callbackState = callbackManager;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        // Level 1 is PowerManager.PARTIAL_WAKE_LOCK. The lock is held for the service's whole life
        // and released in onDestroy.
        this.wakeLock = WakeLockFactory.newWakeLock((PowerManager) getSystemService("power"), 1, this.tag);
        // With reference counting, each acquire needs its own release. Here there is one acquire,
        // matched by the single release in onDestroy.
        WakeLockFactory.setReferenceCounted(this.wakeLock, true);
        this.wakeLock.acquire();
        WakeLockUtil.trace(this.wakeLock, -1L);
        // Start of the held-time measurement. For example, created at uptime 10000 and destroyed
        // at 13500 gives a held_time of 3500 ms.
        this.startTime = SystemClock.uptimeMillis();
    }

    @Override
    public final void onDestroy() {
        AnalyticsEvent wakeEvent = AnalyticsLoggerFactory.createEvent(wakeLockTrace);
        if (wakeEvent.isEnabled()) {
            wakeEvent.addTimedUpTimeMs("held_time", SystemClock.uptimeMillis() - this.startTime);
            wakeEvent.addString("tag", this.tag);
            wakeEvent.log();
        }
        // Release comes after logging, which reads startTime but not the lock.
        this.wakeLock.release();
        WakeLockUtil.untrace(this.wakeLock);
        Logger.i(this.tag, "DelayedNotificationService destroyed (released wakelock)");
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String action = intent.getAction();
            if ("complete".equals(action)) {
                // stopSelf(startId) stops the service only if startId is the latest start request,
                // so a start that arrived later keeps it running.
                stopSelf(startId);
                // 3 is START_REDELIVER_INTENT: if the process is killed, the system restarts the
                // service and delivers this intent again.
                return 3;
            } else if ("start".equals(action)) {
                DelayedCallbackManager callbackManager = this.callbackState;
                // This is the same monitor the notification runnables hold when they create the
                // starting lock and replace pendingRunnable, so the check-and-post below cannot
                // interleave with them.
                synchronized (callbackManager) {
                    // The service now holds its own wake lock, so the starting one can go
                    PowerManager.WakeLock startingLock = callbackManager.serviceStartingWakeLock;
                    if (startingLock != null) {
                        startingLock.release();
                        WakeLockUtil.untrace(startingLock);
                    }
                    // Only one callback may be pending. If one is already queued, its timer is
                    // left running unchanged.
                    if (callbackManager.pendingRunnable == null) {
                        DelayedCallbackManager$CallbackRunnable runnable = callbackManager.pendingRunnable = new DelayedCallbackManager$CallbackRunnable(callbackManager,
                                true, null);
                        // Handler.postDelayed returns false when the main looper is exiting, and
                        // here that is only logged.
                        if (!MainHandler2.handler.postDelayed(runnable, callbackManager.delayMs)) {
                            Logger.e(callbackManager.tag, "Unexpected failure to queue runnable");
                        }
                    }
                }
                return 3;
            } else {
                Logger.w(this.tag, "Unexpected intent action: %s", action);
            }
        }
        // A null intent or an unknown action returns 2, START_NOT_STICKY, so the system does not
        // recreate the service on its account.
        return 2;
    }
}
