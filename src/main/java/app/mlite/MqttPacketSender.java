package app.mlite;

/** Sends packets over the MQTT connection. */
public interface MqttPacketSender {
}
