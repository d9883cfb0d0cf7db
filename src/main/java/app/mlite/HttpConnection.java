package app.mlite;

import java.net.Socket;

import okhttp3.Protocol;

/** The connection that carried an HTTP call: its socket, protocol and TLS handshake (null without TLS). */
public final class HttpConnection {
    public final Socket socket;
    public final Protocol protocol;
    public final Handshake handshake;

    public HttpConnection(Socket socket, Protocol protocol, Handshake handshake) {
        this.socket = socket;
        this.protocol = protocol;
        this.handshake = handshake;
    }
}
