/*
 * Each NetworkListener callback is passed to every registered listener in list order, and stream
 * wrapping is chained through them.
 */
package app.mlite;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Multiplexes the callbacks on the NetworkListener interface to several listeners
 */
public final class MultiplexingListener implements NetworkListener {
    /**
     * Not assigned in this class, so it is null until something sets it.
     */
    public static MultiplexingListener INSTANCE;
    /**
     * Adding or removing listeners changes every later callback; with an empty list the wrap
     * methods return the stream unchanged and the other callbacks do nothing.
     */
    public final List<NetworkListener> listeners = new ArrayList<>();

    @Override
    public final InputStream wrapInputStream(InputStream inputStream, Map headers) {
        // Ordering is important. Start wrapping with the most internal listeners.
        for (NetworkListener l : listeners) {
            // Each listener wraps the previous result, so with listeners A then B the caller gets
            // B's wrapper around A's wrapper around the original stream.
            inputStream = l.wrapInputStream(inputStream, headers);
        }
        return (inputStream);
    }

    @Override
    public final OutputStream wrapOutputStream(OutputStream outputStream, Map headers) {
        // wrapping order matters
        for (NetworkListener l : listeners) {
            // Chained as for input, with the last listener's wrapper outermost.
            outputStream = l.wrapOutputStream(outputStream, headers);
        }
        return (outputStream);
    }

    @Override
    public final void onRequestStarted(String method, int packetType) {
        for (NetworkListener l : listeners) {
            l.onRequestStarted(method, packetType);
        }
    }

    @Override
    public final void onError(IOException e) {
        for (NetworkListener l : listeners) {
            l.onError(e);
        }
    }

    @Override
    public final void onBytesReceived(int packetType, int netPayloadByteCount, String topic) {
        for (NetworkListener l : listeners) {
            l.onBytesReceived(packetType, netPayloadByteCount, topic);
        }
    }

    @Override
    public final void onBytesSent(int packetType, int netPayloadByteCount, String topic) {
        for (NetworkListener l : listeners) {
            l.onBytesSent(packetType, netPayloadByteCount, topic);
        }
    }
}
