package app.mlite;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import com.facebook.msys.mca.Mailbox;
import com.ralteria.mlite.typingstatus.plugins.mqtttypingstatus.mqtttypingmanager.TypingTopicSubscriptionController$1;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.json.JSONException;

/**
 * The app's live connection: one MqttConnection to the configured server (this machine), made on
 * the client's own thread by connectRunnable. A failed attempt is only logged; the sync job tries
 * again on its next run (SyncJobScheduler.ensureConnected).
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
        // From now on the typing topic follows the foreground state.
        TypingTopicSubscriptions.handler.post(TypingTopicSubscriptions.refreshTask);
        handler.post(this::subscribeCallbackTopics);
        for (ConnectivityCallback callback : callbacks) {
            callback.onConnected(connectedAt);
        }
    }

    /** Subscribes to the sync engine's stream and to the topics of the parties of the connection. */
    private void subscribeCallbackTopics() {
        subscribe(SYNC_TOPIC);
        for (ConnectivityCallback callback : callbacks) {
            for (int topicId : callback.getMessageTypes()) {
                subscribe(TopicNames.getTopic(topicId));
            }
        }
    }

    private void subscribe(String topic) {
        try {
            connection.subscribe(topic, 0);
        } catch (IOException e) {
            Logger.logWarningWithThrowable("MqttnanoClient", "subscribe failed", e);
        }
    }

    @Override
    public void onPublish(String topic, byte[] payload) {
        Logger.logDebugWithTwoArgs("MqttnanoClient", "publish on %s, %d bytes", topic, payload.length);
        // A party that subscribed to the topic takes the publish, decoded by the topic's handler.
        for (ConnectivityCallback callback : callbacks) {
            for (int topicId : callback.getMessageTypes()) {
                if (TopicNames.getTopic(topicId).equals(topic)) {
                    try {
                        callback.onEvent(topicId, callback.createHandler(topicId).handle(() -> new ByteArrayInputStream(payload)));
                    } catch (StreamException | IOException e) {
                        Logger.logWarningWithThrowable("MqttnanoClient", "publish not handled", e);
                    }
                }
            }
        }
        if (SYNC_TOPIC.equals(topic)) {
            // The engine writes the server's changes on the mailbox's queue and tells of the sync;
            // the screens that show the changed tables reload.
            Mailbox mailbox = MsysConfig.getMailbox();
            mailbox.execute(() -> {
                try {
                    TableChangeNotifier.INSTANCE.notifyTablesChanged(mailbox.database.applySync(payload));
                } catch (JSONException e) {
                    Logger.logWarningWithThrowable("MqttnanoClient", "sync payload not applied", e);
                }
            });
        }
        if (TypingTopicSubscriptionController$1.TOPIC.equals(topic)) {
            TypingNotificationFromServer typing = TypingNotificationFromServer.deserialize(
                    new ThriftProtocol(new ByteArrayInputStream(payload)));
            // Who types in their one-to-one thread with the viewer, for the typing dots.
            if (typing.sender != null && (typing.threadKey == null || typing.threadKey.isOneToOne())) {
                TypingStatusProvider.get().state().setTyping(typing.sender, typing.state == TypingState.TYPING);
            }
        }
    }

    @Override
    public void onDisconnected(Throwable cause) {
        connectedAt = 0L;
        Logger.logDebugTagged("MqttnanoClient", "disconnected");
        for (ConnectivityCallback callback : callbacks) {
            callback.onDisconnected();
        }
    }
}
