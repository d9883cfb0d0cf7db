package app.mlite;


import android.os.Handler;
import android.os.HandlerThread;
import android.util.SparseArray;

import com.facebook.liblite.mqttnano.android.ConnectionHeartbeat;
import com.facebook.liblite.mqttnano.android.MqttSender;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.function.Supplier;

/**
 * The app's live connection to its server, carried by the MQTT client (MqttClient, whose connect
 * task MqttnanoClient$6 connects, sends the CONNECT with the subscribed topics and reads on its
 * own thread, reconnecting after a loss) and written by its sender (MqttSender). The server is a
 * setting (system properties "mlite.mqtt.host" and "mlite.mqtt.port") that points at this
 * machine. This class keeps what those don't: the settings, whether the connection is up, the
 * keep-alive pings (ConnectionHeartbeat) and the topics subscribed after connecting.
 */
public final class MqttConnection implements MqttListener {
    public static final String DEFAULT_HOST = "127.0.0.1";
    public static final int DEFAULT_PORT = 1883;

    /** What the connection tells its owner. */
    public interface Listener {
        void onConnected();

        void onDisconnected(Throwable cause);
    }

    public final Listener listener;
    public final MqttClient client;
    public final ConnectionManager manager;
    public final MqttSender sender;
    public final ConnectionHeartbeat heartbeat;
    /** Closes the connection in use when an answer does not come in time. */
    public final ConnectivityState connectivityState = new ConnectivityState();
    private volatile boolean connected;

    /**
     * A connection to the configured server as the given user (read at each connect), subscribed
     * to the topics of the callbacks from its first CONNECT on; they also hear when it is up.
     */
    public MqttConnection(Supplier<AuthInfo> authInfo, int keepAliveSeconds, SparseArray<ConnectivityCallback> topics,
            ConnectivityCallback[] callbacks, Listener listener) {
        this.listener = listener;
        connectivityState.setConnection(this);
        ConnectionConfig config = new ConnectionConfig();
        config.mUserAgent = "mlite";
        config.mAuthInfoGetter = authInfo;
        config.mDeviceIdGetter = DeviceIdProvider::getDeviceId;
        config.mHostResolver = host -> host;
        config.mDnsResolver = new DnsResolver(new DnsCache());
        config.mForegroundState = ForegroundFlagSetter.INSTANCE;
        config.mClientType = "mlite";
        HandlerThread thread = new HandlerThread("MqttnanoClient");
        thread.start();
        client = new MqttClient(new Handler(thread.getLooper()), config, ConfigStore.get("mqtt_connect_state"));
        sender = new MqttSender(connectivityState::closeConnection);
        manager = new ConnectionManager(client, sender.handler, keepAliveSeconds);
        sender.manager = manager;
        for (int i = 0; i < topics.size(); i++) {
            manager.mSubscriptions.put(topics.keyAt(i), topics.valueAt(i));
        }
        manager.mListener = this;
        manager.mReconnectState = client.mReconnectState;
        client.mCallbacks = callbacks;
        heartbeat = new ConnectionHeartbeat(sender, keepAliveSeconds * 1000L);
        String host = System.getProperty("mlite.mqtt.host", DEFAULT_HOST);
        int port = Integer.parseInt(System.getProperty("mlite.mqtt.port", Integer.toString(DEFAULT_PORT)));
        client.mConnectionSlot = new ConnectionSlot(config, new EndpointConfig(host, port, false, null, 0), this, manager,
                () -> Boolean.TRUE);
    }

    public boolean isConnected() {
        return connected;
    }

    /** Starts the client's connect task, unless a connection is up or being made. */
    public void connect() {
        synchronized (manager) {
            if (manager.mConnection != null) {
                return;
            }
        }
        Scheduler.schedule(client.mHandler, client.mConnectTask, 0L);
    }

    /** The server accepted the CONNECT: pings start. */
    @Override
    public void onConnected() {
        connected = true;
        heartbeat.onHeartbeat();
        heartbeat.schedule();
        listener.onConnected();
    }

    /** Subscribes to the topic (by id), whose publishes the callback takes. */
    public void subscribe(int topicId, ConnectivityCallback callback) {
        manager.mSubscriptions.put(topicId, callback);
        sender.handler.obtainMessage(MqttSender.MSG_SUBSCRIBE, topicId, 0).sendToTarget();
    }

    public void unsubscribe(int topicId) {
        manager.mSubscriptions.remove(topicId);
        sender.handler.obtainMessage(MqttSender.MSG_UNSUBSCRIBE, topicId, 0).sendToTarget();
    }

    /** Publishes at QoS 0 on the topic. */
    public void publish(String topic, byte[] payload) {
        sender.handler.obtainMessage(MqttSender.MSG_PUBLISH, new Object[]{topic, payload}).sendToTarget();
    }

    /** Closes the connection in use; the client connects again. */
    public void close() {
        Connection connection = manager.mConnection;
        if (connection != null) {
            connection.close();
        }
    }

    public void disconnect() {
        close();
    }

    /** Drops the connection: the client's connect task makes a new one. */
    public void reconnect() {
        close();
    }

    @Override
    public void onConnectAttempt(String host, int port) {
        Logger.debug("MqttConnection", "connecting to %s:%d", host, Integer.valueOf(port));
    }

    @Override
    public InputStream wrapInputStream(InputStream input, Map extras) {
        return input;
    }

    @Override
    public OutputStream wrapOutputStream(OutputStream output, Map extras) {
        return output;
    }

    /** Any packet from the server is a heartbeat; a ping's answer arms the next ping. */
    @Override
    public void onMessageReceived(int messageType, int messageSize, String topic) {
        heartbeat.onHeartbeat();
        if (messageType == 13) {
            sender.answers.received(MqttSender.PING_ID);
            heartbeat.schedule();
        }
    }

    @Override
    public void onConnectionLost(Throwable cause) {
        boolean wasConnected = connected;
        connected = false;
        heartbeat.cancel();
        sender.answers.cancel();
        if (wasConnected) {
            manager.notifyConnected(false, 0L);
            listener.onDisconnected(cause);
        }
    }
}
