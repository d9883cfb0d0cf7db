/*
 * Runs one MQTT connection attempt for the client: resolves the endpoint host, opens a socket to
 * the first resolved address that accepts one, installs the connection on the slot and its
 * manager, sends a deflated Thrift CONNECT, then reads and dispatches incoming packets on the
 * calling thread until the stream ends or something throws. A 16-byte hash of user agent, auth
 * token and device id, kept in the client's connect-state store, replaces the token and device id
 * on later connects while the stored user agent and token still match. It is saved after an
 * accepted CONNACK and dropped on code 19. When the attempt ends, the slot and manager are cleared
 * and client.mConnectTask is scheduled again after an exponential backoff, which a successful
 * CONNACK can reset.
 */
package com.facebook.liblite.mqttnano.android;

import app.mlite.AuthInfo;
import app.mlite.BufferOutputStream;
import app.mlite.ByteArrayPool;
import app.mlite.ClientInfo;
import app.mlite.ConfigStore;
import app.mlite.ConnackException;
import app.mlite.Connection;
import app.mlite.ConnectionConfig;
import app.mlite.ConnectionManager;
import app.mlite.ConnectionSlot;
import app.mlite.ConnectionToken;
import app.mlite.ConnectivityCallback;
import app.mlite.ConnectPacket;
import app.mlite.CrashReporter;
import app.mlite.DataStrings;
import app.mlite.Deflate;
import app.mlite.DnsCache;
import app.mlite.DnsResolver;
import app.mlite.EndpointConfig;
import app.mlite.GdprConsent;
import app.mlite.GdprSettings;
import app.mlite.HostResolver;
import app.mlite.KeepAliveMonitor;
import app.mlite.LimitedInputStream;
import app.mlite.Logger;
import app.mlite.MqttClient;
import app.mlite.MqttListener;
import app.mlite.PayloadReader;
import app.mlite.PingScheduler;
import app.mlite.PrefsEditor;
import app.mlite.PublishFormat;
import app.mlite.PublishMessage;
import app.mlite.ReconnectState;
import app.mlite.ReusableByteBuffer;
import app.mlite.Scheduler;
import app.mlite.SessionListener;
import app.mlite.StreamException;
import app.mlite.StreamInput;
import app.mlite.StreamUtils2;
import app.mlite.StringUtils;
import app.mlite.SubscribeTopic;
import app.mlite.ThriftException;
import app.mlite.ThriftProtocol;
import app.mlite.TopicNames;
import app.mlite.Tracer;
import app.mlite.UserSession;
import app.mlite.WireEncoder;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

import javax.net.SocketFactory;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runnable that performs a whole connect-read-reschedule cycle for the wrapped client; each run
 * holds one socket for as long as the server keeps it open.
 */
public final class MqttnanoClient$6 implements Runnable {
    /**
     * Source of the connection config, connect-state store, reconnect state, failure counter and
     * the handler used to reschedule.
     */
    public final MqttClient client;

    public MqttnanoClient$6(MqttClient client) {
        this.client = client;
    }

    /**
     * Maps a CONNACK return code to the text used in logs and in ConnackException messages; codes
     * 0 and 6 through 14 fall to the default branch.
     */
    public static String describeConnackCode(int code) {
        switch (code) {
            case 1:
                return "connection-refused-bad-protocol-version";
            case 2:
                return "connection-refused-bad-identifier";
            case 3:
                return "connection-refused-server-unavailable";
            case 4:
                return "connection-refused-bad-user-name-or-password";
            case 5:
                return "connection-refused-not-authorized";
            case 15:
                return "connection-hc-ok";
            case 16:
                return "connection-refused-bad-keep-alive";
            case 17:
                return "connection-refused-server-shedding-load";
            case 18:
                return "connection-refused-protocol-violation";
            case 19:
                return "connection-refused-bad-connect-hash";
            // An unknown code is reported through Logger.wtf and comes back as its decimal text,
            // so 7 yields "7" and a negative byte such as -1 yields "-1".
            default:
                Logger.wtf("MQTT/ServerResponseConstants", "Unexpected server response code: %d", code);
                return String.valueOf(code);
        }
    }

    /**
     * Connects, reads until the link closes, then schedules the next attempt. IOExceptions end up
     * in the inner catch and still reach the backoff step; any other Throwable skips rescheduling
     * and is rethrown unchanged by the outer catch.
     */
    @Override
    public final void run() {
        try {
            Logger.info("MqttnanoClient", "mqtt-connect-attempt");
            MqttClient client = this.client;
            // Config and auth info are fetched once here and reused for the connect-hash check,
            // the CONNECT packet and the backoff base delay.
            ConnectionConfig config = client.mConnectionConfig;
            String userAgent = config.mUserAgent;
            AuthInfo authInfo = (AuthInfo) config.mAuthInfoGetter.get();
            // A stored hash of the last successful connect lets the server skip the full credentials
            byte[] connectHash;
            // The connect hash is used only when connection persistence is enabled; otherwise both
            // the hash and the pending save state stay null.
            if (client.mConnectionsPersistence.mEnabled) {
                String authToken = authInfo.mMqttAuthToken;
                config.mDeviceIdGetter.get();
                ConfigStore store = client.mConnectStateSpec;
                // Stored values must match both the current user agent and the current auth token;
                // a changed token falls into the else branch and forces full credentials.
                if (userAgent.equals(store.getString("lastUserAgent", null))
                        && authToken.equals(store.getString("lastAuthToken", null))) {
                    // Rebuilds the 16-byte hash from two stored longs, the low half at offset 0
                    // and the high half at offset 8, the same order the save step below uses.
                    connectHash = new byte[16];
                    MqttClient.putLong(connectHash, 0, store.getLong("lastConnectHashLo", 0L));
                    MqttClient.putLong(connectHash, 8, store.getLong("lastConnectHashHi", 0L));
                    // Nulling the pending user agent and token stops the success path from
                    // recomputing and rewriting a hash that is already stored.
                    ReconnectState reconnectState = client.mReconnectState;
                    reconnectState.mUserAgent = null;
                    reconnectState.mAuthToken = null;
                } else {
                    connectHash = null;
                    // Recording the user agent and token here marks them to be hashed and saved
                    // once the server accepts this connect with code 0.
                    ReconnectState reconnectState = client.mReconnectState;
                    String mqttAuthToken = authInfo.mMqttAuthToken;
                    reconnectState.mUserAgent = userAgent;
                    reconnectState.mAuthToken = mqttAuthToken;
                }
            } else {
                // With persistence off nothing is recorded, so a later accepted CONNACK writes no
                // hash.
                ReconnectState reconnectState = client.mReconnectState;
                reconnectState.mUserAgent = null;
                reconnectState.mAuthToken = null;
                connectHash = null;
            }
            try {
                ConnectionSlot slot = client.mConnectionSlot;
                int networkType = client.mNetworkType;
                int networkSubtype = client.mNetworkSubtype;
                // Taken before DNS and socket work, so slot.mConnectTime includes lookup and
                // handshake time.
                long connectStartTime = SystemClock.elapsedRealtime();
                try {
                    try {
                        ConnectionConfig slotConfig = slot.mConfig;
                        EndpointConfig endpoint = slot.mEndpoint;
                        MqttListener listener = slot.mListener;
                        ConnectionManager manager = slot.mConnectionManager;
                        Map listenerExtras = manager.mListenerExtras;
                        HostResolver hostResolver = slotConfig.mHostResolver;
                        DnsResolver dnsResolver = slotConfig.mDnsResolver;
                        String host = endpoint.host;
                        // The resolved name is used for the lookup, the listener callback and TLS
                        // hostname verification; the original host is still used for cache lookups
                        // and error text.
                        String resolvedHost = hostResolver.resolveHost(host);
                        if (listener != null) {
                            listener.onConnectAttempt(resolvedHost, endpoint.port);
                        }
                        // An empty address list raises UnknownHostException, an IOException, so it
                        // ends the attempt through the outer catches and the backoff still runs.
                        List addresses = dnsResolver.lookup(resolvedHost);
                        if (addresses.isEmpty()) {
                            String message = StringUtils.concat("Cannot resolve ", resolvedHost);
                            throw new UnknownHostException(message);
                        }
                        int count = addresses.size();
                        Connection connection;
                        // Try each resolved address in turn until one accepts the connection
                        for (int index = 0; ; index++) {
                            if (index >= count) {
                                String message = StringUtils.concat("Failed to get a socket to ", host);
                                throw new SocketException(message);
                            }
                            InetAddress address = (InetAddress) addresses.get(index);
                            Pair pair;
                            try {
                                Socket socket;
                                // TLS endpoints use the endpoint's own socket factory; plain
                                // endpoints fall through to the platform default factory.
                                if (endpoint.useSsl) {
                                    int port = endpoint.port;
                                    SSLSocket sslSocket = (SSLSocket) endpoint.socketFactory.createSocket(address, port);
                                    socket = sslSocket;
                                    socket.setTcpNoDelay(true);
                                    // A timeout of 0 makes reads block with no limit, since the
                                    // reading loop below waits on the server indefinitely and
                                    // liveness is left to the keep-alive and ping logic.
                                    socket.setSoTimeout(0);
                                    socket.setKeepAlive(false);
                                    // getSession performs the handshake if it has not yet
                                    // happened, so the session checked below is the one just
                                    // negotiated.
                                    SSLSession session = sslSocket.getSession();
                                    // A hostname mismatch closes the socket and throws a plain
                                    // IOException; the catch below takes only SocketException, so
                                    // this ends the attempt instead of trying the next address.
                                    if (!HttpsURLConnection.getDefaultHostnameVerifier()
                                            .verify(resolvedHost, session)) {
                                        String message = "Expected " + resolvedHost + ", found "
                                                + session.getPeerPrincipal();
                                        StreamUtils2.closeQuietly(socket);
                                        throw new IOException(message);
                                    }
                                } else {
                                    int port = endpoint.port;
                                    // Plain sockets get the same no-delay, no-timeout,
                                    // no-keep-alive settings as the TLS branch.
                                    socket = SocketFactory.getDefault().createSocket(address, port);
                                    socket.setTcpNoDelay(true);
                                    socket.setSoTimeout(0);
                                    socket.setKeepAlive(false);
                                }
                                // A working address loses its failure count
                                synchronized (dnsResolver) {
                                    // Nested locks on resolver then cache, the same order as the
                                    // failure path, so both paths take them consistently.
                                    DnsCache cache = dnsResolver.mCache;
                                    if (cache != null) {
                                        synchronized (cache) {
                                            Map failureCounts = cache.mFailureCounts;
                                            if (failureCounts.containsKey(address)) {
                                                failureCounts.get(address);
                                                failureCounts.remove(address);
                                            }
                                        }
                                    }
                                }
                                // The pair carries the socket and the name it was verified against
                                // into the stream setup below.
                                pair = new Pair<>(socket, resolvedHost);
                            } catch (SocketException e) {
                                // The log shows a 1-based position, so a failure on the second of
                                // three addresses prints "#2/3".
                                Logger.warnf("MqttConnection", "Failed to connect to address #%d/%d %s: %s",
                                        index + 1, count, address, e.toString());
                                synchronized (dnsResolver) {
                                    DnsCache cache = dnsResolver.mCache;
                                    if (cache != null) {
                                        synchronized (cache) {
                                            // Failure counts are kept only for addresses the cache
                                            // holds for this host; an address it does not list
                                            // gets no count.
                                            List cached = DnsCache.getAddresses(cache, host);
                                            if (!cached.isEmpty()) {
                                                boolean known = false;
                                                Iterator iterator = cached.iterator();
                                                while (iterator.hasNext()) {
                                                    if (((InetAddress) iterator.next()).equals(address)) {
                                                        known = true;
                                                        break;
                                                    }
                                                }
                                                // First failure stores 1; an address already at 2
                                                // moves to 3.
                                                if (known) {
                                                    int failures = 1;
                                                    Map failureCounts = cache.mFailureCounts;
                                                    if (failureCounts.containsKey(address)) {
                                                        failures = 1 + ((Integer) failureCounts.get(address)).intValue();
                                                    }
                                                    failureCounts.put(address, failures);
                                                } else {
                                                    Arrays.toString(cached.toArray());
                                                }
                                            }
                                        }
                                    }
                                }
                                // On the last address the SocketException is rethrown, so the
                                // exception the caller sees belongs to the final address tried.
                                if (index == count - 1) {
                                    throw e;
                                }
                                continue;
                            }
                            try {
                                Socket socket = (Socket) pair.first;
                                String connectedHost = (String) pair.second;
                                long connectedTime = SystemClock.elapsedRealtime();
                                InputStream socketInput = socket.getInputStream();
                                InputStream bufferedInput = new BufferedInputStream(socketInput);
                                // The listener may wrap both streams, for example to count bytes;
                                // buffering sits under any wrapper so the wrapper sees whole
                                // buffered reads.
                                InputStream input = listener != null
                                        ? listener.wrapInputStream(bufferedInput, listenerExtras) : bufferedInput;
                                DataInputStream dataInput = new DataInputStream(input);
                                OutputStream socketOutput = socket.getOutputStream();
                                OutputStream bufferedOutput = new BufferedOutputStream(socketOutput);
                                OutputStream output = listener != null
                                        ? listener.wrapOutputStream(bufferedOutput, listenerExtras) : bufferedOutput;
                                DataOutputStream dataOutput = new DataOutputStream(output);
                                connection = new Connection(slotConfig, endpoint, dataInput, dataOutput, socket,
                                        connectedHost, connectedTime);
                            } catch (IOException e) {
                                // If stream setup fails the socket is closed here, because no
                                // Connection yet owns it.
                                StreamUtils2.closeQuietly((Socket) pair.first);
                                throw e;
                            }
                            // Leaving the loop with connection set is the only way past it; every
                            // other path throws.
                            break;
                        }
                        try {
                            KeepAliveMonitor keepAliveMonitor;
                            // Slot lock first, manager lock inside; replacing the slot's
                            // connection closes any previous one before the new one is published.
                            synchronized (slot) {
                                Connection previous = slot.mConnection;
                                if (previous != null) {
                                    // The old connection is closed before being replaced, so two
                                    // sockets never stay registered on the slot.
                                    previous.close();
                                }
                                slot.mConnection = connection;
                                slot.mAddress = connection.mAddress;
                                slot.mConnectTime = connectStartTime;
                                Thread thread = Thread.currentThread();
                                synchronized (manager) {
                                    Connection current = manager.mConnection;
                                    if (current != null) {
                                        // The manager must have been cleared by the previous
                                        // attempt's finally block; finding a connection here is
                                        // treated as a broken invariant.
                                        String message = "mConnection already set: " + current;
                                        throw new IllegalStateException(message);
                                    }
                                    manager.mReaderThread = thread;
                                    manager.mConnection = connection;
                                    keepAliveMonitor = manager.mKeepAliveMonitor;
                                    // Keep-alive tracking restarts from now, so time spent on
                                    // earlier connections does not count toward this one.
                                    synchronized (keepAliveMonitor) {
                                        keepAliveMonitor.reset();
                                        keepAliveMonitor.mStartTime = SystemClock.elapsedRealtime();
                                        System.currentTimeMillis();
                                    }
                                    PingScheduler pingScheduler = manager.mPingScheduler;
                                    // A zero ping time and the new connection let later markAlive
                                    // calls match this connection.
                                    synchronized (pingScheduler) {
                                        pingScheduler.mPingSentTime = 0L;
                                        pingScheduler.mConnection = connection;
                                    }
                                    // The new token ties the manager to this connection; the check
                                    // after the CONNECT write relies on it being replaced if the
                                    // manager moves on.
                                    manager.mConnectionToken = new ConnectionToken(manager, connection);
                                }
                            }
                            // Collects the subscribed topic keys that are not excluded, to list
                            // them in the CONNECT packet; for example subscriptions {3, 7, 9} with
                            // 7 excluded gives [3, 9].
                            SparseArray subscriptions = manager.mSubscriptions;
                            ArrayList<Integer> topics = new ArrayList<>(subscriptions.size());
                            SparseBooleanArray excludedTopics = manager.mExcludedTopics;
                            synchronized (excludedTopics) {
                                for (int i = 0; i < subscriptions.size(); i++) {
                                    int topicKey = subscriptions.keyAt(i);
                                    if (!excludedTopics.get(topicKey)) {
                                        topics.add(Integer.valueOf(topicKey));
                                    }
                                }
                            }
                            Map appSpecificInfo = manager.mAppSpecificInfo;
                            boolean canSendPresence;
                            try {
                                // A failing presence callable is logged and treated as false
                                // instead of ending the attempt.
                                canSendPresence = (Boolean) slot.mCanSendPresence.call();
                            } catch (Exception e) {
                                Logger.errorException("ConnectionManager", e,
                                        "Error while trying to fetch whether presence info can be sent or not");
                                canSendPresence = false;
                            }
                            int keepAliveSeconds;
                            synchronized (keepAliveMonitor) {
                                keepAliveSeconds = keepAliveMonitor.mKeepAliveSeconds;
                            }
                            // Read under the monitor lock because the CONNACK handler may halve
                            // it; the cast keeps the low 16 bits for the short written in the
                            // header.
                            short keepAlive = (short) keepAliveSeconds;
                            // An empty app-specific map is passed to the packet as null instead of
                            // an empty map.
                            if (appSpecificInfo.isEmpty()) {
                                appSpecificInfo = null;
                            }
                            ConnectPacket connectPacket;
                            // Built under the connection lock so mSessionId is set in the same
                            // critical section the CONNACK handler uses to read it.
                            synchronized (connection) {
                                ConnectionConfig connectionConfig = connection.mConfig;
                                String deviceId = (String) connectionConfig.mDeviceIdGetter.get();
                                String clientType = connectionConfig.mClientType;
                                // The client id is the first 20 characters of the device id, so
                                // the device id must have at least 20 characters or substring
                                // throws.
                                String clientId = deviceId.substring(0, 20);
                                long sessionStartTime = SystemClock.elapsedRealtime();
                                boolean foreground = connectionConfig.mForegroundState.isForeground();
                                List subscribeTopics = new ArrayList<>();
                                for (Integer topic : topics) {
                                    subscribeTopics.add(SubscribeTopic.findByValue(topic.intValue()));
                                }
                                PublishFormat connectionType = PublishFormat.findByValue(connection.mEndpoint.connectionType);
                                // When a connect hash is present the device id is left out and the
                                // hash is sent instead; without one the device id is sent and the
                                // hash slot is null.
                                ClientInfo clientInfo = new ClientInfo(authInfo.mUserId, connectionConfig.mUserAgent,
                                        connectionConfig.mCapabilities, connectionConfig.mEndpointCapabilities,
                                        connectionType, true, canSendPresence, connectHash != null ? null : deviceId,
                                        foreground, networkType, networkSubtype, sessionStartTime, null,
                                        subscribeTopics, clientType, connectionConfig.mAppId, null, connectHash,
                                        connectionConfig.mClientTag, "", null, null, null, null, null, null, null,
                                        null, null);
                                // The auth token goes as the password only on a full connect; a
                                // hash connect sends no password.
                                String password = connectHash == null ? authInfo.mMqttAuthToken : null;
                                connectPacket = new ConnectPacket(clientId, null, null, clientInfo, password, null,
                                        null, null, null, appSpecificInfo, null, null);
                                // The session id chosen for the packet is kept on the connection;
                                // a non-zero value is what lets the CONNACK handler report the
                                // connection as up.
                                connection.mSessionId = connectPacket.clientInfo.clientMqttSessionId;
                            }
                            DataOutputStream output = connection.mOutput;
                            // Two pooled buffers: one for the Thrift bytes, one for their deflated
                            // form; each is released on both the success and the failure path.
                            ReusableByteBuffer packetBuffer = ReusableByteBuffer.obtain();
                            BufferOutputStream transport = new BufferOutputStream(packetBuffer);
                            ThriftProtocol protocol = new ThriftProtocol(transport);
                            try {
                                // Serialization errors are unchecked here, so they bypass the
                                // IOException handlers and reach the outer rethrow.
                                connectPacket.write(protocol);
                            } catch (ThriftException e) {
                                throw new RuntimeException(e);
                            }
                            ReusableByteBuffer compressedBuffer = ReusableByteBuffer.obtain();
                            try {
                                // The uncompressed buffer is released as soon as compression
                                // finishes or fails, before anything is written to the socket.
                                Deflate.compress(packetBuffer, compressedBuffer);
                            } catch (Throwable t) {
                                ReusableByteBuffer.release(packetBuffer);
                                throw t;
                            }
                            ReusableByteBuffer.release(packetBuffer);
                            try {
                                // Counts 12 fixed bytes: the six name characters, two more counted
                                // with the name, one each for the two single bytes after it, and
                                // two for the keep-alive, plus the compressed body; a 300-byte
                                // body gives 312.
                                int remainingLength = "MQTToT".length() + 2 + 1 + 1 + 2 + compressedBuffer.size();
                                // CONNECT packet type
                                output.writeByte(16);
                                WireEncoder.writeVarInt(output, remainingLength);
                                // After the name come two single bytes and the keep-alive short,
                                // then the compressed packet with no further length prefix.
                                WireEncoder.writeAsciiString(output, "MQTToT");
                                output.writeByte(3);
                                output.writeByte(194);
                                output.writeShort(keepAlive);
                                compressedBuffer.writeTo(output);
                            } catch (Throwable t) {
                                ReusableByteBuffer.release(compressedBuffer);
                                throw t;
                            }
                            ReusableByteBuffer.release(compressedBuffer);
                            // The output is buffered, so nothing reaches the socket until this
                            // flush.
                            output.flush();
                            ConnectionToken token;
                            // Confirms that no other thread cleared or replaced the manager's
                            // connection between install and send; the token also routes every
                            // packet handled below.
                            synchronized (manager) {
                                token = manager.mConnectionToken;
                                if (token == null || token.mConnection != connection) {
                                    throw new IllegalStateException("Connection token does not match");
                                }
                            }
                            DataInputStream input = connection.mInput;
                            MqttListener messageListener = manager.mListener;
                            // One reader is reused for every incoming packet; each packet must
                            // leave it closed and fully drained before the next header is read.
                            PayloadReader reader = new PayloadReader();
                            while (true) {
                                // A clean end of stream at a packet boundary is reported as a lost
                                // connection with no cause and ends reading normally.
                                int header = input.read();
                                if (header < 0) {
                                    if (listener != null) {
                                        listener.onConnectionLost(null);
                                    }
                                    break;
                                }
                                // Splits the first header byte: the upper four bits give the type,
                                // bits 1 and 2 the QoS, bit 0 the retain flag; 0x32 gives type 3,
                                // QoS 1, retain 0.
                                int messageType = header >> 4;
                                int qos = (header & 6) >> 1;
                                int retain = 0;
                                if ((header & 1) != 0) {
                                    retain = 1;
                                }
                                Logger.verbosef("MqttDecoder", "Start decode of MQTT message #%d, type=%s, code=%s",
                                        DataStrings.sequence.getAndIncrement(), messageType,
                                        Integer.toBinaryString(header));
                                // Remaining length: 7 bits per byte, high bit marks continuation
                                int remainingLength = 0;
                                int multiplier = 1;
                                int digit;
                                do {
                                    digit = input.read();
                                    if (digit < 0) {
                                        throw new EOFException("Stream terminated prematurely");
                                    }
                                    // Worked case: bytes 0xC1 then 0x02 give 65 + 2 × 128 = 321;
                                    // an end of stream partway through throws EOFException.
                                    remainingLength += (digit & 0x7f) * multiplier;
                                    multiplier <<= 7;
                                } while ((digit & 0x80) != 0);
                                LimitedInputStream limitedStream = reader.mLimitedStream;
                                // The reader must not be pointed at its own wrapper streams, and
                                // the previous packet's stream must already be closed.
                                if ((InputStream) limitedStream == input || reader.mDataInput == input) {
                                    throw new IllegalArgumentException("Cannot re-wrap stream");
                                }
                                if (reader.open) {
                                    throw new IllegalStateException("InputStream not closed.");
                                }
                                // Limits the reader to this packet's remaining length so handlers
                                // cannot read into the next packet.
                                reader.stream = input;
                                reader.mLength = remainingLength;
                                reader.remaining = remainingLength;
                                // Counts the 7-bit groups needed to encode the payload length: 321
                                // needs two groups and 0 still counts one.
                                int payloadSize = reader.size();
                                int shifted = payloadSize;
                                int lengthBytes = 0;
                                do {
                                    shifted >>= 7;
                                    lengthBytes++;
                                } while (shifted > 0);
                                // Size reported to the listener: header byte plus length bytes
                                // plus payload, so a 321-byte payload gives 1 + 2 + 321 = 324.
                                int messageSize = lengthBytes + 1 + payloadSize;
                                String topic = null;
                                switch (messageType) {
                                    // CONNACK: the first byte is skipped, the second is the return
                                    // code, and anything left is an optional string payload.
                                    case 2: {
                                        DataInputStream data = reader.openDataInput();
                                        data.readByte();
                                        byte returnCode = data.readByte();
                                        String connackPayload;
                                        if (reader.remaining > 0) {
                                            connackPayload = DataStrings.readString(data);
                                        } else {
                                            connackPayload = null;
                                        }
                                        // The CONNACK body must be consumed exactly;
                                        // verifyConsumed checks this before the code is acted on.
                                        reader.verifyConsumed("connack");
                                        data.close();
                                        // Codes 15, 17, 18, 2 and 3 end the connection at once
                                        // through ConnackException, without touching login or
                                        // stored hash state.
                                        if (returnCode == 15 || returnCode == 17 || returnCode == 18
                                                || returnCode == 2 || returnCode == 3) {
                                            throw new ConnackException(describeConnackCode(returnCode));
                                        }
                                        // Code 16 halves the keep-alive for the next attempt but
                                        // never below 300 seconds: 900 becomes 450 and 400 becomes
                                        // 300.
                                        if (returnCode == 16) {
                                            KeepAliveMonitor monitor = token.mManager.mKeepAliveMonitor;
                                            synchronized (monitor) {
                                                monitor.mKeepAliveSeconds = Math.max(monitor.mKeepAliveSeconds / 2, 300);
                                            }
                                            Logger.warn("PubSubManagerImpl", "keep-alive-time-too-large");
                                            throw new ConnackException(describeConnackCode(returnCode));
                                        }
                                        // Other non-zero codes are logged, then handled case by
                                        // case; codes 1, 4, 5 and 19 break out and keep reading,
                                        // any other code throws.
                                        if (returnCode != 0) {
                                            Logger.warnf("PubSubManagerImpl", "Received CONNACK error code: %s",
                                                    describeConnackCode(returnCode));
                                            ConnectionManager connackManager = token.mManager;
                                            describeConnackCode(returnCode);
                                            ReconnectState reconnectState = connackManager.mReconnectState;
                                            // Without reconnect state the code cannot be handled
                                            // and the attempt fails with an IOException, which
                                            // still leads to backoff.
                                            if (reconnectState == null) {
                                                String message = StringUtils.concat("CONNACK failed: ",
                                                        describeConnackCode(returnCode));
                                                throw new IOException(message);
                                            }
                                            describeConnackCode(returnCode);
                                            // Code 1 is reported as a soft error only; the
                                            // connection stays open.
                                            if (returnCode == 1) {
                                                CrashReporter.reportSoftError("Ignoring app expired signal from MQTT",
                                                        "MLiteMqttnanoClient", null, null, false);
                                            } else if (returnCode == 4 || returnCode == 5) {
                                                // Codes 4 and 5 log the user out; the result is only
                                                // logged and the read loop continues.
                                                if (UserSession.getInstance().logout()) {
                                                    Logger.info("MLiteMqttnanoClient", "user logged out");
                                                } else {
                                                    Logger.warn("MLiteMqttnanoClient", "Failed to log out the user");
                                                }
                                            } else if (returnCode == 19) {
                                                // The server rejected the stored hash; forget it
                                                PrefsEditor editor = reconnectState.mClient.mConnectStateSpec.edit();
                                                editor.remove("lastUserAgent");
                                                editor.remove("lastAuthToken");
                                                editor.remove("lastConnectHashLo");
                                                editor.remove("lastConnectHashHi");
                                                editor.commit();
                                            } else {
                                                // Any remaining non-zero code ends the attempt
                                                // through ConnackException.
                                                throw new ConnackException(describeConnackCode(returnCode));
                                            }
                                            // After a handled refusal the loop keeps reading; the
                                            // server is expected to close the stream.
                                            break;
                                        }
                                        // Code 0: reads the session id stored when the CONNECT
                                        // packet was built, under the manager and connection locks
                                        // in the same order used during install.
                                        ConnectionManager connectedManager = token.mManager;
                                        long sessionId;
                                        Connection currentConnection;
                                        synchronized (connectedManager) {
                                            Connection managerConnection = connectedManager.mConnection;
                                            if (managerConnection != null) {
                                                synchronized (managerConnection) {
                                                    sessionId = managerConnection.mSessionId;
                                                }
                                            } else {
                                                sessionId = 0L;
                                            }
                                            currentConnection = connectedManager.mConnection;
                                        }
                                        // A zero session id or a cleared connection skips all
                                        // success handling, including the backoff reset and the
                                        // hash save.
                                        if (sessionId != 0L && currentConnection != null) {
                                            connectedManager.notifyConnected(true, sessionId);
                                            // The optional CONNACK payload is parsed as JSON only
                                            // when a session listener exists; parse errors are
                                            // logged and do not end the connection.
                                            if (!TextUtils.isEmpty(connackPayload)) {
                                                SessionListener sessionListener = connectedManager.mOwner.mSessionListener;
                                                if (sessionListener != null) {
                                                    try {
                                                        JSONObject json = new JSONObject(connackPayload);
                                                        // A missing key leaves the value null so the stored
                                                        // GDPR setting is left untouched; a present key sets
                                                        // it to the parsed boolean.
                                                        Boolean consentRequired = json.has("gdprConsentRequired")
                                                                ? Boolean.valueOf(json.optBoolean("gdprConsentRequired", false))
                                                                : null;
                                                        Boolean consent = new GdprConsent(consentRequired).consentRequired;
                                                        if (consent != null) {
                                                            GdprSettings.INSTANCE.setConsentRequired(consent);
                                                        }
                                                    } catch (JSONException e) {
                                                        Logger.warnException("PubSubManagerImpl",
                                                                "unable to parse json payload", e);
                                                    }
                                                }
                                            }
                                            // Success bookkeeping happens only when reconnect
                                            // state exists.
                                            ReconnectState reconnectState = connectedManager.mReconnectState;
                                            if (reconnectState != null) {
                                                MqttClient owner = reconnectState.mClient;
                                                // Set to -1 so the increment after the connection
                                                // ends gives 0 and the next connect is scheduled
                                                // with no delay.
                                                owner.mFailedConnectCount = -1;
                                                String lastUserAgent = reconnectState.mUserAgent;
                                                // Both values are non-null only when this attempt
                                                // connected with full credentials and persistence is
                                                // enabled, as set before the connect.
                                                if (lastUserAgent != null) {
                                                    String lastAuthToken = reconnectState.mAuthToken;
                                                    if (lastAuthToken != null) {
                                                        // Remember a hash of the credentials for the next connect
                                                        String hashInput = lastUserAgent + " " + lastAuthToken + " "
                                                                + (String) owner.mConnectionConfig.mDeviceIdGetter.get() + " ";
                                                        SystemClock.uptimeMillis();
                                                        byte[] hash;
                                                        try {
                                                            byte[] bytes = hashInput.getBytes("utf-8");
                                                            // MD5 of the space-separated user agent, token and
                                                            // device id gives the 16 bytes the next attempt
                                                            // rebuilds; a missing algorithm or charset is
                                                            // wrapped as unchecked.
                                                            MessageDigest digest = MessageDigest.getInstance("MD5");
                                                            digest.update(bytes, 0, bytes.length);
                                                            hash = digest.digest();
                                                        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
                                                            throw new RuntimeException(e);
                                                        } finally {
                                                            SystemClock.uptimeMillis();
                                                        }
                                                        PrefsEditor editor = owner.mConnectStateSpec.edit();
                                                        // Exactly 16 bytes are required because the hash is
                                                        // stored as two 8-byte longs.
                                                        if (hash.length != 16) {
                                                            throw new RuntimeException();
                                                        }
                                                        // The low half goes under the Lo key and the high
                                                        // half under Hi, matching the offsets used when the
                                                        // hash is rebuilt at connect time.
                                                        editor.putLong("lastConnectHashLo", MqttClient.getLong(hash, 0));
                                                        editor.putLong("lastConnectHashHi", MqttClient.getLong(hash, 8));
                                                        editor.putString("lastUserAgent", reconnectState.mUserAgent);
                                                        editor.putString("lastAuthToken", reconnectState.mAuthToken);
                                                        editor.commit();
                                                    }
                                                }
                                            }
                                            // The ping scheduler is told the link is alive only if
                                            // it still tracks this connection.
                                            PingScheduler pingScheduler = connectedManager.mPingScheduler;
                                            synchronized (pingScheduler) {
                                                if (currentConnection == pingScheduler.mConnection) {
                                                    pingScheduler.markAlive();
                                                }
                                            }
                                        }
                                        break;
                                    }
                                    // PUBLISH: reads the topic string, plus a 16-bit message id
                                    // only when QoS is above 0; -1 means no id.
                                    case 3: {
                                        DataInputStream data = reader.openDataInput();
                                        topic = DataStrings.readString(data);
                                        int messageId = qos > 0 ? data.readUnsignedShort() : -1;
                                        data.close();
                                        // Resets the reader's length to what is left after the
                                        // variable header, so the payload stream starts at the
                                        // payload.
                                        reader.mLength = reader.remaining;
                                        ConnectionManager publishManager;
                                        int topicId;
                                        ConnectivityCallback callback;
                                        ReusableByteBuffer decompressed;
                                        int position = 0;
                                        // Linear search of the subscriptions for a key whose topic
                                        // name equals the received topic; no match leaves the
                                        // callback null and topicId at -1.
                                        while (true) {
                                            publishManager = token.mManager;
                                            SparseArray managerSubscriptions = publishManager.mSubscriptions;
                                            int subscriptionCount = managerSubscriptions.size();
                                            decompressed = null;
                                            if (position >= subscriptionCount) {
                                                topicId = -1;
                                                callback = null;
                                                break;
                                            }
                                            topicId = managerSubscriptions.keyAt(position);
                                            if (topic.equals(TopicNames.getTopic(topicId))) {
                                                callback = (ConnectivityCallback) managerSubscriptions.valueAt(position);
                                                break;
                                            }
                                            position++;
                                        }
                                        if (callback != null) {
                                            try {
                                                decompressed = ReusableByteBuffer.obtain();
                                                // Format 0 means plain payloads, 1 means always
                                                // deflated, 2 means deflated unless the retain bit
                                                // is set; any other value throws.
                                                int publishFormat = publishManager.mPublishFormat;
                                                boolean compressed = true;
                                                if (publishFormat == 0) {
                                                    compressed = false;
                                                } else if (publishFormat == 2) {
                                                    if (retain != 0) {
                                                        compressed = false;
                                                    }
                                                } else if (publishFormat != 1) {
                                                    String message = StringUtils.concatInt("Unexpected publish format: ",
                                                            publishFormat);
                                                    throw new IllegalStateException(message);
                                                }
                                                StreamInput payload;
                                                if (compressed) {
                                                    try {
                                                        // Inflater(false) expects zlib-wrapped data; the
                                                        // whole payload is inflated into a pooled buffer
                                                        // before the handler runs.
                                                        Inflater inflater = new Inflater(false);
                                                        try {
                                                            InputStream inflating = new InflaterInputStream(
                                                                    reader.openStream(), inflater);
                                                            try {
                                                                StreamUtils2.copy(inflating, decompressed, null);
                                                            } catch (Throwable t) {
                                                                try {
                                                                    inflating.close();
                                                                } catch (Throwable ignored) {
                                                                }
                                                                throw t;
                                                            }
                                                            inflating.close();
                                                        } finally {
                                                            // end releases the inflater's native memory whether
                                                            // or not copying succeeded.
                                                            inflater.end();
                                                        }
                                                        reader.size();
                                                        decompressed.size();
                                                        payload = new PublishMessage(publishManager, decompressed);
                                                    } catch (IOException e) {
                                                        Logger.warnExceptionf("PubSubManagerImpl", e,
                                                                "Failed to decompress payload: %s", e.toString());
                                                        payload = reader;
                                                    }
                                                } else {
                                                    payload = reader;
                                                }
                                                // The trace section is opened just before the
                                                // callback and closed on both the normal and the
                                                // throwing path.
                                                Tracer.beginSection(StringUtils.concat("ConnectionManager.onPublish: ",
                                                        topic), -1975695107);
                                                try {
                                                    // A StreamException from the decoder is only
                                                    // logged. Any other throwable from the callback ends
                                                    // the attempt after the trace section is closed.
                                                    callback.onEvent(topicId, callback.createHandler(topicId).handle(payload));
                                                } catch (Throwable t) {
                                                    // Closes the trace section before rethrowing, so a
                                                    // throwing callback does not leave it open.
                                                    Tracer.endSection(-1319522473);
                                                    throw t;
                                                }
                                                Tracer.endSection(917114394);
                                            } catch (StreamException e) {
                                                Logger.errorExceptionf("PubSubManagerImpl", e,
                                                        "Could not decode input payload for topic: %s", topic);
                                            } finally {
                                                // The pooled buffer is returned whatever the
                                                // outcome, including when no callback ran.
                                                if (decompressed != null) {
                                                    ReusableByteBuffer.release(decompressed);
                                                }
                                            }
                                        } else {
                                            // An unknown topic is logged and its payload is
                                            // drained later by the skip loop.
                                            Logger.errorf("PubSubManagerImpl",
                                                    "Received a publication for a topic not subscribed: %s", topic);
                                        }
                                        // QoS 1 is acknowledged through the manager's handler with
                                        // message 1 carrying the message id and this connection;
                                        // QoS 2 or 3 throws.
                                        if (qos != 0) {
                                            if (qos != 1) {
                                                String message = StringUtils.concatInt("Unhandled QOS level: ", qos);
                                                throw new IllegalStateException(message);
                                            }
                                            publishManager.mHandler.obtainMessage(1, messageId, 0, token.mConnection)
                                                    .sendToTarget();
                                        }
                                        break;
                                    }
                                    // PUBACK: a 16-bit message id that must fill the body exactly.
                                    case 4: {
                                        DataInputStream data = reader.openDataInput();
                                        int messageId = data.readUnsignedShort();
                                        reader.verifyConsumed("puback");
                                        data.close();
                                        ConnectionManager ackManager = token.mManager;
                                        // The ack clears the pending id in the keep-alive monitor,
                                        // counts as a sign of life, and is passed to each owner
                                        // callback.
                                        ackManager.mKeepAliveMonitor.ackReceived(messageId);
                                        ackManager.mPingScheduler.markAlive();
                                        ConnectivityCallback[] callbacks = ackManager.mOwner.mCallbacks;
                                        for (ConnectivityCallback callback : callbacks) {
                                            callback.onStatusChanged(messageId);
                                        }
                                        break;
                                    }
                                    // Type 10 carries a 16-bit id followed by strings until the
                                    // body is used up; the strings are collected and the packet
                                    // has no other effect.
                                    case 10: {
                                        DataInputStream data = reader.openDataInput();
                                        data.readUnsignedShort();
                                        ArrayList names = new ArrayList<>();
                                        while (reader.remaining > 0) {
                                            names.add(DataStrings.readString(data));
                                        }
                                        data.close();
                                        String[] nameArray = (String[]) names.toArray(new String[names.size()]);
                                        // The array is turned into text only when level 3 is
                                        // loggable, and the result is not kept.
                                        if (Logger.sLogSink.isLoggable(3)) {
                                            Arrays.toString(nameArray);
                                        }
                                        break;
                                    }
                                    // UNSUBACK: same body and callbacks as the ack above, but it
                                    // does not mark the ping scheduler alive.
                                    case 11: {
                                        DataInputStream data = reader.openDataInput();
                                        int messageId = data.readUnsignedShort();
                                        reader.verifyConsumed("unsuback");
                                        data.close();
                                        ConnectionManager ackManager = token.mManager;
                                        ackManager.mKeepAliveMonitor.ackReceived(messageId);
                                        ConnectivityCallback[] callbacks = ackManager.mOwner.mCallbacks;
                                        for (ConnectivityCallback callback : callbacks) {
                                            callback.onStatusChanged(messageId);
                                        }
                                        break;
                                    }
                                    // Type 12 marks the link alive and posts message 2 with this
                                    // connection to the manager's handler.
                                    case 12: {
                                        ConnectionManager pingManager = token.mManager;
                                        pingManager.mPingScheduler.markAlive();
                                        pingManager.mHandler.obtainMessage(2, 0, 0, token.mConnection).sendToTarget();
                                        break;
                                    }
                                    // Type 13 only marks the link alive.
                                    case 13:
                                        token.mManager.mPingScheduler.markAlive();
                                        break;
                                    // Any type not handled above ends the attempt with an
                                    // IllegalStateException.
                                    default:
                                        throw new IllegalStateException("do we need to handle this?");
                                }
                                // The listener sees every handled packet; topic is non-null only
                                // for PUBLISH.
                                if (messageListener != null) {
                                    messageListener.onMessageReceived(messageType, messageSize, topic);
                                }
                                // Every handler must close the stream it opened; an open stream
                                // ends the attempt.
                                if (reader.open) {
                                    String message = "Callback must close input stream before returning: " + messageType
                                            + ", " + token;
                                    throw new IllegalStateException(message);
                                }
                                // Skip whatever the handler left unread
                                byte[] scratch = ByteArrayPool.acquire();
                                // The loop expects reader.remaining to drop as limitedStream
                                // reads; each pass asks for at most one scratch array's worth, so
                                // with a 1024-byte array and 2500 left the requests are 1024,
                                // 1024, then 452.
                                while (true) {
                                    int remaining = reader.remaining;
                                    if (remaining <= 0) {
                                        break;
                                    }
                                    int length = scratch.length;
                                    if (length <= remaining) {
                                        remaining = length;
                                    }
                                    if (limitedStream.read(scratch, 0, remaining) <= 0) {
                                        throw new EOFException();
                                    }
                                }
                                // The scratch array goes back to the pool once the packet is
                                // drained.
                                ByteArrayPool.release(scratch);
                                // Detaching the stream readies the reader for the next packet.
                                reader.stream = null;
                            }
                        } catch (Throwable t) {
                            // On any failure during install, CONNECT or reading, the connection is
                            // closed, with close errors ignored, before the original throwable is
                            // rethrown.
                            try {
                                connection.close();
                            } catch (Throwable ignored) {
                            }
                            throw t;
                        }
                        // Normal end of stream also closes the connection before the slot is
                        // cleared.
                        connection.close();
                    } catch (IOException e) {
                        // IOExceptions are reported to the slot's listener as a lost connection
                        // with that cause, then passed on to the outer catch for backoff.
                        Logger.errorf("ConnectionManager", "connect-and-read-messages/IOException: %s", e.toString());
                        MqttListener slotListener = slot.mListener;
                        if (slotListener != null) {
                            slotListener.onConnectionLost(e);
                        }
                        throw e;
                    }
                } finally {
                    // The slot and manager are cleared on every exit, so the manager's install
                    // check passes on the next attempt.
                    synchronized (slot) {
                        slot.mConnection = null;
                        slot.mConnectionManager.clearConnection();
                    }
                }
            } catch (IOException e) {
                // Connection failures are only logged here; control falls through to scheduling
                // the next attempt.
                Logger.infof("MqttnanoClient", "connection failed [%s]", e.toString());
            }
            // Counts this attempt as a failure; after a successful CONNACK the count goes from -1
            // to 0.
            int failedCount = client.mFailedConnectCount + 1;
            client.mFailedConnectCount = failedCount;
            // Exponential backoff, capped at one hour
            long delay;
            // A count of 0 or -1 means reconnect at once; any other count uses a base of 1 second
            // in the foreground and 60 seconds in the background.
            if (failedCount != -1 && failedCount != 0) {
                long baseDelay = config.mForegroundState.isForeground() ? 1000L : 60000L;
                failedCount = client.mFailedConnectCount;
                // The base is doubled per failure: in the background a third failure gives 60000 ×
                // 8 = 480000 ms; in the foreground a twelfth gives 4096000 ms, which is capped at
                // 3600000.
                long scaledDelay = baseDelay * (1L << Math.min(failedCount, 31));
                // A negative product is treated as overflow and replaced by the one-hour cap.
                if (scaledDelay < 0L) {
                    delay = 3600000L;
                } else {
                    delay = Math.min(scaledDelay, 3600000L);
                }
            } else {
                delay = 0L;
            }
            Logger.debugf("MqttnanoClient",
                    "Connection terminated. Will attempt to re-connect in: %,d seconds, failed attempts: %,d",
                    delay / 1000L, failedCount);
            // The next attempt runs on the client's handler after the computed delay.
            Scheduler.schedule(client.mHandler, client.mConnectTask, delay);
        } catch (Throwable thrown) {
            // sneakyRethrow always throws, so the throw here only satisfies the compiler; the
            // original throwable reaches the caller unchanged and unwrapped.
            throw sneakyRethrow(thrown);
        }
    }

    /**
     * Generic erasure makes the cast to T unchecked, which lets a checked Throwable be thrown from
     * run without being declared or wrapped.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
