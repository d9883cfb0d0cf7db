package app.mlite;

import java.io.IOException;
import java.util.Map;

/**
 * A party of the live connection: it names the topics and connection events it takes, hands out
 * the handler that decodes a topic's payloads, and hears the connection's publishes, acks and
 * state.
 */
public interface ConnectivityCallback {
    /** The connection event types this callback takes. */
    int[] getEventTypes();

    /** The handler that decodes the payloads of the topic. */
    ConnectivityHandler createHandler(int topic);

    /** The message with this id was acknowledged. */
    void onStatusChanged(int messageId);

    /** Topics this callback leaves out. */
    int[] getIgnoredEvents();

    /** The topics this callback subscribes to, whose publishes it takes; none by default. */
    default int[] getMessageTypes() {
        return new int[0];
    }

    /** Extra connect parameters, or null. */
    Map getExtras();

    /** A decoded publish on the topic. */
    void onEvent(int topic, Object payload) throws IOException;

    /** The callback is joined to the connection. */
    void onStateChanged(ConnectivityState connectivityState);

    /** The connection was made at this time. */
    void onConnected(long time);

    void onDisconnected();
}
