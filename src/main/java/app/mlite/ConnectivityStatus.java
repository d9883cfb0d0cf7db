package app.mlite;

/** Whether the live connection is up, as queued by MqttConnectivityEventQueue. */
public enum ConnectivityStatus {
    CONNECTED,
    DISCONNECTED
}
