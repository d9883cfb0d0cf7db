package app.mlite;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.ralteria.mlite.delayedcallback.DelayedCallbackManager$CallbackRunnable;

/**
 * Runs the notification update a short delay after a background request, keeping the device
 * awake meanwhile: a wake lock covers the start of DelayedNotificationService, which holds its own
 * wake lock until it is told "complete". Only one callback runnable is pending at a time (guarded
 * by this manager).
 */
public class DelayedCallbackManager {
    public static final String SERVICE_CLASS = "com.ralteria.mlite.notify.DelayedNotificationService";
    public static final long DEFAULT_DELAY_MS = 1000L;

    public final String tag;
    public final Class serviceClass;
    public final long delayMs;
    public PowerManager.WakeLock serviceStartingWakeLock;
    public DelayedCallbackManager$CallbackRunnable pendingRunnable;

    /** The app's manager (DefaultBlockAdapter.instance): DelayedNotificationService, 1 s delay. */
    public DelayedCallbackManager(NullBlockDataSource source) {
        this("DelayedNotificationService", serviceClass(SERVICE_CLASS), DEFAULT_DELAY_MS);
    }

    public DelayedCallbackManager(String tag, Class serviceClass, long delayMs) {
        this.tag = tag;
        this.serviceClass = serviceClass;
        this.delayMs = delayMs;
    }

    private static Class serviceClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Removes the pending runnable from the main handler. Returns whether it had started the
     * service (so the service still has to be told it is done).
     */
    public static boolean cancelPendingRunnable(DelayedCallbackManager manager) {
        synchronized (manager) {
            DelayedCallbackManager$CallbackRunnable runnable = manager.pendingRunnable;
            if (runnable == null) {
                return false;
            }
            MainHandler2.handler.removeCallbacks(runnable);
            manager.pendingRunnable = null;
            return runnable.mRestartOnRun;
        }
    }

    /** Tells the service its work is done, so it releases its wake lock and stops. */
    public static void stopService(DelayedCallbackManager manager) {
        Context context = AppContextProvider.get();
        Intent intent = new Intent(context, manager.serviceClass);
        intent.setAction("complete");
        try {
            context.startService(intent);
        } catch (RuntimeException e) {
            Logger.logErrorWithThrowable(manager.tag, "Error stopping service.", e);
        }
    }
}
