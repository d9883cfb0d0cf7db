package app.mlite;

/** The handler MqttConnectivityEventQueue hands out: payloads pass on as they came. */
public final class ConnectivityEntryQueue extends ConnectivityHandlerImpl {
}
