package app.mlite;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import java.io.IOException;

/**
 * The app's live connection: one MqttConnection to the configured server (this machine), made on
 * the client's own thread by connectRunnable. A failed attempt is only logged; the sync job tries
 * again on its next run (SyncJobScheduler.ensureConnected).
 */
public final class MqttnanoClient implements MqttConnection.Listener {
    public static final int KEEP_ALIVE_SECONDS = 60;

    public final MqttConnection connection;
    public final Handler handler;
    public final Runnable connectRunnable = this::connectNow;
    /** elapsedRealtime of the current connection's CONNACK, 0 while disconnected. */
    private volatile long connectedAt;

    public MqttnanoClient() {
        HandlerThread thread = new HandlerThread("MqttnanoClient");
        thread.start();
        handler = new Handler(thread.getLooper());
        String userId = UserSession.getUserId();
        String clientId = "mlite-" + (userId != null ? userId : "anonymous");
        connection = MqttConnection.toConfiguredServer(clientId, userId,
                UserSession.getInstance().getAccessToken(), KEEP_ALIVE_SECONDS, this);
    }

    /**
     * Stands for the current connection: the time it was made, or 0 when there is none. A send
     * stores it so that its acknowledgement can tell whether it came on the same connection.
     */
    public long currentLatency() {
        return connectedAt;
    }

    private void connectNow() {
        if (connection.isConnected()) {
            return;
        }
        Logger.logDebugTagged("MqttnanoClient", "mqtt-connect-attempt");
        try {
            connection.connect();
        } catch (IOException e) {
            Logger.logWarningWithThrowable("MqttnanoClient", "connection failed", e);
        }
    }

    @Override
    public void onConnected() {
        connectedAt = SystemClock.elapsedRealtime();
        Logger.logDebugWithTwoArgs("MqttnanoClient", "connected to %s:%d", connection.host, connection.port);
    }

    @Override
    public void onPublish(String topic, byte[] payload) {
        Logger.logDebugWithTwoArgs("MqttnanoClient", "publish on %s, %d bytes", topic, payload.length);
    }

    @Override
    public void onDisconnected(Throwable cause) {
        connectedAt = 0L;
        Logger.logDebugTagged("MqttnanoClient", "disconnected");
    }
}
