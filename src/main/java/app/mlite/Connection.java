package app.mlite;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.Socket;

/** One open MQTT socket of the client, with its streams and the session id sent in its CONNECT. */
public final class Connection {
    public final ConnectionConfig mConfig;
    public final EndpointConfig mEndpoint;
    public final DataInputStream mInput;
    public final DataOutputStream mOutput;
    public final Socket mSocket;
    /** The host name that was dialled. */
    public final String mHost;
    /** elapsedRealtime when the socket was ready. */
    public final long mConnectedTime;
    public final InetAddress mAddress;
    /** The session id of the CONNECT (guarded by this object), 0 until it is sent. */
    public long mSessionId;

    public Connection(ConnectionConfig config, EndpointConfig endpoint, DataInputStream input, DataOutputStream output,
            Socket socket, String host, long connectedTime) {
        this.mConfig = config;
        this.mEndpoint = endpoint;
        this.mInput = input;
        this.mOutput = output;
        this.mSocket = socket;
        this.mHost = host;
        this.mConnectedTime = connectedTime;
        this.mAddress = socket.getInetAddress();
    }

    public void close() {
        StreamUtils2.closeQuietly(mSocket);
    }

    @Override
    public String toString() {
        return mHost + " (" + mAddress + ":" + mEndpoint.port + ")";
    }
}
