package app.mlite;

import java.io.IOException;
import java.util.Map;

/**
 * A party of the live connection that subscribes to topics (getMessageTypes) and takes their
 * messages (onMessage), decoded by the handler of the topic (getHandler); connection state and
 * extras are left at their defaults.
 */
public abstract class ConnectivityProvider implements ConnectivityCallback {
    /** A decoded message on one of the topics of getMessageTypes. */
    public abstract void onMessage(int messageType, Object data) throws IOException;

    /** A status of the connection (see onStatusChanged). */
    public abstract void onEvent(int event);

    /** The handler that decodes the topic's payloads. */
    public abstract ConnectivityHandler getHandler(int type);

    @Override
    public abstract int[] getMessageTypes();

    @Override
    public final ConnectivityHandler createHandler(int topic) {
        return getHandler(topic);
    }

    @Override
    public final void onEvent(int topic, Object payload) throws IOException {
        onMessage(topic, payload);
    }

    @Override
    public final void onStatusChanged(int status) {
        onEvent(status);
    }

    @Override
    public int[] getIgnoredEvents() {
        return new int[0];
    }

    @Override
    public Map getExtras() {
        return null;
    }

    @Override
    public void onStateChanged(ConnectivityState connectivityState) {
    }

    @Override
    public void onConnected(long time) {
    }

    @Override
    public void onDisconnected() {
    }
}
