/*
 * Turns MQTT connect and disconnect callbacks into ConnectivityStatus values, which it hands to
 * the inherited enqueue through one shared instance.
 */
package app.mlite;

import java.util.Map;

public final class MqttConnectivityEventQueue extends ConnectivityListenerBase implements ConnectivityCallback {
    public static final MqttConnectivityEventQueue instance = new MqttConnectivityEventQueue();

    @Override
    public final int[] getEventTypes() {
        return ConnectivityEventTypes.EVENT_TYPES;
    }

    @Override
    public final ConnectivityHandler createHandler(int i) {
        // Every event type gets a fresh ConnectivityEntryQueue as its handler, whatever the
        // argument.
        return new ConnectivityEntryQueue();
    }

    /**
     * This callback and the other empty ones do nothing, so only connection changes produce queued
     * statuses.
     */
    @Override
    public final void onStatusChanged(int i) {
    }

    @Override
    public final int[] getIgnoredEvents() {
        // No event types are ignored.
        return new int[0];
    }

    @Override
    public final Map getExtras() {
        return null;
    }

    @Override
    public final void onEvent(int event, Object extra) {
    }

    @Override
    public final void onStateChanged(ConnectivityState connectivityState) {
    }

    @Override
    public final void onConnected(long time) {
        Logger.info("MqttConnectivityEventQueue", "MQTT connected: true");
        enqueue(ConnectivityStatus.CONNECTED);
    }

    @Override
    public final void onDisconnected() {
        Logger.info("MqttConnectivityEventQueue", "MQTT connected: false");
        enqueue(ConnectivityStatus.DISCONNECTED);
    }
}
