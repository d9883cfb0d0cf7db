/*
 * Starts sync work and checks the message connection. dispatchSync does nothing unless sync is
 * allowed. When background state is enabled it asks SyncRequestDispatcher for a sync, provided the
 * manager is not stopped; otherwise it starts MLiteStickyService. ensureConnected returns true
 * when the MQTT connection has had a heartbeat within 30 s or answers one within 10 s; otherwise
 * it reconnects and queues a connect attempt.
 */
package app.mlite;

import android.content.Context;
import android.content.Intent;
import android.os.ConditionVariable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.facebook.liblite.mqttnano.android.ConnectionHeartbeat;
import com.facebook.liblite.mqttnano.android.MqttSender;
import com.ralteria.mlite.syncjob.MLiteStickyService;
import com.ralteria.mlite.syncjob.MLiteSyncDispatcher$2;

public final class SyncJobScheduler {
    public static final Runnable startSyncRunnable = new MLiteSyncDispatcher$2();

    /** At process start (APK not expired): starts a sync, as a push or the foreground does. */
    public static void init() {
        dispatchSync();
    }

    public static void dispatchSync() {
        Context context;
        if (SyncPermissions.isSyncAllowed()) {
            if (AppBackgroundState.isEnabled()) {
                MLiteSyncJobManager manager = MLiteSyncJobManager.INSTANCE;
                // The stopped check and the request run under the manager's lock, the same lock
                // scheduleJob uses when it reads stopped.
                synchronized (manager) {
                    if (!manager.stopped) {
                        SyncRequestDispatcher dispatcher = SyncRequestDispatcher.INSTANCE;
                        synchronized (dispatcher) {
                            dispatcher.requestSync(null);
                        }
                    }
                }
                return;
            }
            context = AppContextProvider.getContext();
            ActivityLauncher.startServiceFromIntent(new Intent(context, MLiteStickyService.class), context);
        }
    }

    public static boolean ensureConnected() {
        MqttnanoClient mqttnanoClient = SendLatencyTracker.getInstance();
        // Only logged, not rejected: a call from the main thread still proceeds and may block it
        // for up to 10 s.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Logger.logErrorTagged("MqttnanoClient", "ensureConnected called from main thread");
        }
        MqttConnection connection = mqttnanoClient.connection;
        boolean z;
        if (connection.isConnected()) {
            ConnectionHeartbeat connectionHeartbeat = connection.heartbeat;
            boolean heartbeatSeen = false;
            ConditionVariable conditionVariable = null;
            synchronized (connectionHeartbeat) {
                // With no pending token there is nothing to send a heartbeat with, so the check
                // gives up and falls through to reconnect.
                if (connectionHeartbeat.pendingToken == null) {
                    Logger.logDebugTagged("ConnectionHeartbeat", "mqtt/connectionheartbeat/waitForHeartbeat/abort");
                } else if (30000L > SystemClock.elapsedRealtime() - connectionHeartbeat.lastHeartbeatTime) {
                    heartbeatSeen = true;
                } else {
                    // Request a fresh heartbeat; it is awaited outside the lock
                    conditionVariable = connectionHeartbeat.heartbeatLatch;
                    // The latch is closed before the request is sent, so the wait below cannot see
                    // an earlier opening.
                    conditionVariable.close();
                    MqttSender heartbeatSender = connectionHeartbeat.sender;
                    heartbeatSender.handler.obtainMessage(4, 0, 0, connectionHeartbeat.pendingToken).sendToTarget();
                }
            }
            if (conditionVariable != null) {
                // Waits outside the lock for up to 10 s; false on timeout leads to reconnect.
                heartbeatSeen = conditionVariable.block(10000L);
            }
            if (heartbeatSeen) {
                z = true;
                Logger.logDebugWithArg("MLiteSyncDispatcher", "connection was valid: %b", z);
                return z;
            }
            connection.reconnect();
        }
        Handler handler = mqttnanoClient.handler;
        Runnable runnable = mqttnanoClient.connectRunnable;
        // Removing the runnable first keeps one connect runnable queued; this path always returns
        // false.
        handler.removeCallbacks(runnable);
        handler.post(runnable);
        z = false;
        Logger.logDebugWithArg("MLiteSyncDispatcher", "connection was valid: %b", z);
        return z;
    }
}
