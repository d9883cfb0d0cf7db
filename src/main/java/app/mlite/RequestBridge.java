/*
 * Final subclass that hands all four collaborators straight to RequestBridgeBase and adds nothing.
 */
package app.mlite;

public final class RequestBridge extends RequestBridgeBase {
  public RequestBridge(
      SocketConnection webSocket,
      MnsStream mnsStream,
      PacketRegistry packetRegistry,
      MqttPacketSender mqttPacketSender) {
    super(webSocket, mnsStream, packetRegistry, mqttPacketSender);
  }
}
