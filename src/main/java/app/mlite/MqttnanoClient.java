package app.mlite;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.util.SparseArray;

import com.facebook.msys.mca.Mailbox;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.json.JSONException;

/**
 * The app's live connection: one MqttConnection to the configured server (this machine), made on
 * the MQTT client's own thread once connectRunnable runs. The CONNECT subscribes to the sync
 * engine's stream and to the topics of the parties of the connection; a failed attempt is tried
 * again by the client, and by the sync job on its next run (SyncJobScheduler.ensureConnected).
 */
public final class MqttnanoClient implements MqttConnection.Listener {
    public static final int KEEP_ALIVE_SECONDS = 60;
    /** The sync engine's stream: what the server changed in the user's mailbox. */
    public static final String SYNC_TOPIC = TopicNames.getTopic(Topic.ls_resp.getValue());

    public final MqttConnection connection;
    public final Handler handler;
    public final Runnable connectRunnable = this::connectNow;
    /** elapsedRealtime of the current connection's CONNACK, 0 while disconnected. */
    private volatile long connectedAt;
    /**
     * The parties of the connection: the call signaling stream, the zero token's expiry check and
     * the queue of connect and disconnect events.
     */
    public final ConnectivityCallback[] callbacks = {
            CallStreamManager.getInstance(), new ZeroTokenConnectivityCallback(ZeroTokenManager.instance),
            MqttConnectivityEventQueue.instance};
    /** Takes the sync engine's stream and the server's typing notifications. */
    public final ConnectivityProvider streams = new ConnectivityProvider() {
        @Override
        public void onMessage(int messageType, Object data) {
            byte[] payload = (byte[]) data;
            if (messageType == Topic.ls_resp.getValue()) {
                // The engine writes the server's changes on the mailbox's queue and tells of the
                // sync; the screens that show the changed tables reload.
                Mailbox mailbox = MsysConfig.getMailbox();
                mailbox.execute(() -> {
                    try {
                        TableChangeNotifier.INSTANCE.notifyTablesChanged(mailbox.database.applySync(payload));
                    } catch (JSONException e) {
                        Logger.logWarningWithThrowable("MqttnanoClient", "sync payload not applied", e);
                    }
                });
            } else {
                TypingNotificationFromServer typing = TypingNotificationFromServer.deserialize(
                        new ThriftProtocol(new ByteArrayInputStream(payload)));
                // Who types in their one-to-one thread with the viewer, for the typing dots.
                if (typing.sender != null && (typing.threadKey == null || typing.threadKey.isOneToOne())) {
                    TypingStatusProvider.get().state().setTyping(typing.sender, typing.state == TypingState.TYPING);
                }
            }
        }

        @Override
        public void onEvent(int event) {
        }

        @Override
        public ConnectivityHandler getHandler(int type) {
            return input -> {
                try (InputStream in = input.getInputStream()) {
                    return in.readAllBytes();
                }
            };
        }

        @Override
        public int[] getMessageTypes() {
            return new int[]{Topic.ls_resp.getValue(), Topic.t_tn.value};
        }

        @Override
        public int[] getEventTypes() {
            return new int[0];
        }
    };

    public MqttnanoClient() {
        HandlerThread thread = new HandlerThread("MqttnanoClient");
        thread.start();
        handler = new Handler(thread.getLooper());
        SparseArray<ConnectivityCallback> topics = new SparseArray<>();
        topics.put(Topic.ls_resp.getValue(), streams);
        for (ConnectivityCallback callback : callbacks) {
            for (int topicId : callback.getMessageTypes()) {
                topics.put(topicId, callback);
            }
        }
        connection = new MqttConnection(() -> {
            String userId = UserSession.getUserId();
            return new AuthInfo(userId != null ? Long.valueOf(userId) : null, UserSession.getInstance().getAccessToken());
        }, KEEP_ALIVE_SECONDS, topics, callbacks, this);
    }

    /**
     * Stands for the current connection: the time it was made, or 0 when there is none. A send
     * stores it so that its acknowledgement can tell whether it came on the same connection.
     */
    public long currentLatency() {
        return connectedAt;
    }

    private void connectNow() {
        if (!connection.isConnected()) {
            connection.connect();
        }
    }

    @Override
    public void onConnected() {
        connectedAt = SystemClock.elapsedRealtime();
        Logger.logDebugTagged("MqttnanoClient", "connected");
        // From now on the typing topic follows the foreground state.
        TypingTopicSubscriptions.handler.post(TypingTopicSubscriptions.refreshTask);
    }

    @Override
    public void onDisconnected(Throwable cause) {
        connectedAt = 0L;
        Logger.logDebugTagged("MqttnanoClient", "disconnected");
    }
}
