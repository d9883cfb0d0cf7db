package app.mlite;

import java.net.InetAddress;
import java.util.concurrent.Callable;

/** Where the MQTT client's one connection lives: its settings, endpoint, listener and manager, and the socket in use. */
public final class ConnectionSlot {
    public final ConnectionConfig mConfig;
    public final EndpointConfig mEndpoint;
    public final MqttListener mListener;
    public final ConnectionManager mConnectionManager;
    /** Whether the CONNECT may make the user available (presence). */
    public final Callable<Boolean> mCanSendPresence;
    /** The connection in use (guarded by this object), null between attempts. */
    public Connection mConnection;
    public InetAddress mAddress;
    /** elapsedRealtime when the current attempt started. */
    public long mConnectTime;

    public ConnectionSlot(ConnectionConfig config, EndpointConfig endpoint, MqttListener listener,
            ConnectionManager connectionManager, Callable<Boolean> canSendPresence) {
        this.mConfig = config;
        this.mEndpoint = endpoint;
        this.mListener = listener;
        this.mConnectionManager = connectionManager;
        this.mCanSendPresence = canSendPresence;
    }
}
