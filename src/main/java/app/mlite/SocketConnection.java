package app.mlite;

/** The socket that the push connection runs on. */
public interface SocketConnection {
}
