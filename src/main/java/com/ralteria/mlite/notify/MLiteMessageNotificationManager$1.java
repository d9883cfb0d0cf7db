/*
 * Runnable that schedules a notification update, choosing its path by app state. When logged out
 * it does nothing. In the background it works under the shared DelayedCallbackManager's lock: if
 * immediate is set, it holds a 30-second non-counted wake lock and starts the manager's service
 * with a "start" intent, then replaces any pending callback with a new one posted after the
 * manager's delay. In the foreground it schedules updateNotifications on the manager's executor
 * 500 ms later, unless a foreground update is already scheduled.
 */
package com.ralteria.mlite.notify;

import app.mlite.ActivityLauncher;
import app.mlite.AppContextProvider;
import app.mlite.AppBackgroundState;
import app.mlite.DefaultBlockAdapter;
import app.mlite.DelayedCallbackManager;
import app.mlite.LogoutState;
import app.mlite.Logger;
import com.ralteria.mlite.notify.MLiteMessageNotificationManager;
import app.mlite.MainHandler2;
import app.mlite.WakeLockFactory;
import app.mlite.WakeLockUtil;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.os.SystemClock;

import com.ralteria.mlite.delayedcallback.DelayedCallbackManager$CallbackRunnable;

import java.util.concurrent.TimeUnit;

public final class MLiteMessageNotificationManager$1 implements Runnable {
    public final MLiteMessageNotificationManager manager;
    public final boolean immediate;
    public final String reason;

    public MLiteMessageNotificationManager$1(MLiteMessageNotificationManager mLiteMessageNotificationManager, boolean z, String str) {
        this.manager = mLiteMessageNotificationManager;
        this.immediate = z;
        this.reason = str;
    }

    @Override
    public final void run() {
        MLiteMessageNotificationManager notificationManager = this.manager;
        boolean startService = this.immediate;
        String reason = this.reason;
        if (!LogoutState.isLoggedOut()) {
            if (!AppBackgroundState.isForeground()) {
                DelayedCallbackManager callbackManager = DefaultBlockAdapter.instance;
                // This holds the same lock the service takes when handling "start", so the
                // starting lock and pendingRunnable are read and replaced consistently.
                synchronized (callbackManager) {
                    if (startService) {
                        Context context = AppContextProvider.get();
                        // The starting lock is created once and reused; later calls only acquire
                        // it again.
                        if (callbackManager.serviceStartingWakeLock == null) {
                            callbackManager.serviceStartingWakeLock = WakeLockFactory.newWakeLock(
                                    (PowerManager) context.getSystemService("power"), 1, callbackManager.tag);
                            // Without reference counting, repeated acquires do not stack, and a
                            // single release frees the lock no matter how many times it was
                            // acquired.
                            WakeLockFactory.setReferenceCounted(callbackManager.serviceStartingWakeLock, false);
                        }
                        try {
                            PowerManager.WakeLock lock = callbackManager.serviceStartingWakeLock;
                            // The 30-second timeout frees the lock on its own even if the service
                            // never runs to release it.
                            lock.acquire(30000L);
                            WakeLockUtil.trace(lock, 30000L);
                        } catch (RuntimeException e) {
                            Logger.logException("DelayedCallbackManager",
                                    "acquireServiceStartingWakelock failed to acquire wake lock", e);
                        }
                        Context appContext = AppContextProvider.get();
                        Class serviceClass = callbackManager.serviceClass;
                        Intent intent = new Intent(appContext, serviceClass);
                        // The service's onStartCommand uses this action to release the starting
                        // lock and queue a callback if none is pending.
                        intent.setAction("start");
                        try {
                            ActivityLauncher.startServiceFromIntent(intent, appContext);
                        } catch (Exception e) {
                            // A failed start is only logged, and the callback below is still
                            // posted.
                            Logger.logException("DelayedCallbackManager", "Error starting service.", e);
                        }
                    }
                    // The non-short-circuit | always calls cancelPendingRunnable, so the previous
                    // callback is cancelled even when startService is true. Its result is folded
                    // into the new runnable's flag.
                    boolean usesService = startService | DelayedCallbackManager.cancelPendingRunnable(callbackManager);
                    DelayedCallbackManager$CallbackRunnable runnable = callbackManager.pendingRunnable = new DelayedCallbackManager$CallbackRunnable(callbackManager,
                            usesService, reason);
                    if (!MainHandler2.handler.postDelayed(runnable, callbackManager.delayMs)) {
                        Logger.e(callbackManager.tag, "Unexpected failure to queue runnable");
                    }
                }
                return;
            }
            // A value of 0 means no foreground update is scheduled. Once it is stamped, later
            // requests add nothing until something resets it to 0 (as $14 does).
            if (notificationManager.scheduledUpdateTime == 0L) {
                notificationManager.scheduledUpdateTime = SystemClock.elapsedRealtime();
                notificationManager.executor.schedule(new MLiteMessageNotificationManager$16(notificationManager, reason), 500L, TimeUnit.MILLISECONDS);
            }
        }
    }
}
