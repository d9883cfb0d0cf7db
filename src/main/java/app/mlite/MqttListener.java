package app.mlite;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

/** Hears the MQTT client's connection: attempts, acceptance, packets read, loss, and may wrap its streams. */
public interface MqttListener {
    void onConnectAttempt(String host, int port);

    InputStream wrapInputStream(InputStream input, Map extras);

    OutputStream wrapOutputStream(OutputStream output, Map extras);

    /** The server accepted the CONNECT. */
    void onConnected();

    void onMessageReceived(int messageType, int messageSize, String topic);

    /** The connection ended: cause is null when the server closed it. */
    void onConnectionLost(Throwable cause);
}
