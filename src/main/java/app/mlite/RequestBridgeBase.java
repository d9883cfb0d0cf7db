package app.mlite;

/**
 * Carries requests over the push connection: the socket it runs on, the stream the messages go
 * through, the registry of packets waiting for an answer, and the MQTT sender.
 */
public abstract class RequestBridgeBase {
    public final SocketConnection webSocket;
    public final MnsStream mnsStream;
    public final PacketRegistry packetRegistry;
    public final MqttPacketSender mqttPacketSender;

    protected RequestBridgeBase(SocketConnection webSocket, MnsStream mnsStream,
            PacketRegistry packetRegistry, MqttPacketSender mqttPacketSender) {
        this.webSocket = webSocket;
        this.mnsStream = mnsStream;
        this.packetRegistry = packetRegistry;
        this.mqttPacketSender = mqttPacketSender;
    }
}
