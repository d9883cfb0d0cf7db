package app.mlite;

import android.os.Handler;

import com.facebook.liblite.mqttnano.android.MqttnanoClient$6;

/**
 * An MQTT client whose connect task (MqttnanoClient$6) makes one connection attempt at a time on
 * mHandler and schedules the next with a back-off after mFailedConnectCount failures. A hash of
 * the last accepted credentials is kept in mConnectStateSpec, as two longs (see putLong/getLong).
 */
public final class MqttClient {
    public final Handler mHandler;
    public final ConnectionConfig mConnectionConfig;
    public final ConfigStore mConnectStateSpec;
    public final ConnectionsPersistence mConnectionsPersistence = new ConnectionsPersistence();
    public final ReconnectState mReconnectState = new ReconnectState(this);
    public final Runnable mConnectTask = new MqttnanoClient$6(this);
    public ConnectionSlot mConnectionSlot;
    /** The parties told when the connection is made. */
    public ConnectivityCallback[] mCallbacks = new ConnectivityCallback[0];
    public SessionListener mSessionListener;
    public int mNetworkType;
    public int mNetworkSubtype;
    /** Attempts since the last accepted CONNECT; -1 right after one. */
    public int mFailedConnectCount;

    public MqttClient(Handler handler, ConnectionConfig connectionConfig, ConfigStore connectStateSpec) {
        this.mHandler = handler;
        this.mConnectionConfig = connectionConfig;
        this.mConnectStateSpec = connectStateSpec;
    }

    /** Writes value big-endian into bytes[offset..offset+8). */
    public static void putLong(byte[] bytes, int offset, long value) {
        for (int i = 7; i >= 0; i--) {
            bytes[offset + i] = (byte) value;
            value >>>= 8;
        }
    }

    public static long getLong(byte[] bytes, int offset) {
        long value = 0L;
        for (int i = 0; i < 8; i++) {
            value = (value << 8) | (bytes[offset + i] & 0xffL);
        }
        return value;
    }
}
