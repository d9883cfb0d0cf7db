package app.mlite;

import javax.net.SocketFactory;

/** The MQTT server: host, port, whether TLS is used (through socketFactory), and the publish format asked for. */
public final class EndpointConfig {
    public final String host;
    public final int port;
    public final boolean useSsl;
    public final SocketFactory socketFactory;
    public final int connectionType;

    public EndpointConfig(String host, int port, boolean useSsl, SocketFactory socketFactory, int connectionType) {
        this.host = host;
        this.port = port;
        this.useSsl = useSsl;
        this.socketFactory = socketFactory;
        this.connectionType = connectionType;
    }
}
