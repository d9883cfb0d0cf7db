package app.mlite;

/**
 * The server refused the MQTT connection in its CONNACK with a code that ends the attempt (see
 * MqttnanoClient$6.describeConnackCode); unchecked, so the attempt is not retried as an I/O failure.
 */
public final class ConnackException extends RuntimeException {
    public ConnackException(String reason) {
        super(reason);
    }
}
