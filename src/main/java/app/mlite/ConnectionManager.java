package app.mlite;

import android.os.Handler;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.HashMap;
import java.util.Map;

/**
 * The publish and subscribe side of the MQTT client: the topics subscribed (each with the party
 * that takes its publishes), the connection being read (guarded by this object), its keep-alive and
 * pings. mHandler (MqttSender's) sends what the reader asks for: what 1 a PUBACK (arg1 the message
 * id), what 2 a ping answer, each with the connection as obj; and what the app sends.
 */
public final class ConnectionManager {
    public final MqttClient mOwner;
    public final Handler mHandler;
    public final KeepAliveMonitor mKeepAliveMonitor;
    public final PingScheduler mPingScheduler = new PingScheduler();
    public final SparseArray<ConnectivityCallback> mSubscriptions = new SparseArray<>();
    /** Topics left out of the CONNECT (guarded by this array). */
    public final SparseBooleanArray mExcludedTopics = new SparseBooleanArray();
    public final Map<String, String> mAppSpecificInfo = new HashMap<>();
    public final Map<String, String> mListenerExtras = new HashMap<>();
    /** 0 publishes are never compressed, 1 always, 2 unless retained. */
    public int mPublishFormat;
    public MqttListener mListener;
    public ReconnectState mReconnectState;
    public Connection mConnection;
    public Thread mReaderThread;
    public ConnectionToken mConnectionToken;

    public ConnectionManager(MqttClient owner, Handler handler, int keepAliveSeconds) {
        this.mOwner = owner;
        this.mHandler = handler;
        this.mKeepAliveMonitor = new KeepAliveMonitor(keepAliveSeconds);
    }

    /** The connection ended: nothing is read for it any more. */
    public synchronized void clearConnection() {
        mConnection = null;
        mConnectionToken = null;
        mReaderThread = null;
    }

    /** Tells the listener and the owner's parties that the connection is up (since sessionId, an elapsedRealtime) or down. */
    public void notifyConnected(boolean connected, long sessionId) {
        if (connected && mListener != null) {
            mListener.onConnected();
        }
        for (ConnectivityCallback callback : mOwner.mCallbacks) {
            if (connected) {
                callback.onConnected(sessionId);
            } else {
                callback.onDisconnected();
            }
        }
    }
}
