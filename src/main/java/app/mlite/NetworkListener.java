package app.mlite;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

/**
 * Watches the traffic of one network connection: it may wrap the streams, and it hears of the
 * request, the bytes of each packet sent and received, and errors.
 */
public interface NetworkListener {
    InputStream wrapInputStream(InputStream inputStream, Map headers);

    OutputStream wrapOutputStream(OutputStream outputStream, Map headers);

    void onRequestStarted(String method, int packetType);

    void onError(IOException e);

    void onBytesReceived(int packetType, int netPayloadByteCount, String topic);

    void onBytesSent(int packetType, int netPayloadByteCount, String topic);
}
