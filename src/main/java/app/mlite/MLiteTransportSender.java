package app.mlite;

import com.facebook.rsys.transport.gen.SignalingMessage;
import com.facebook.rsys.transport.gen.TransportSenderProxy;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * The call engine's transport: each signaling message goes to the server on the live connection's
 * calls topic in the form that the topic brings them (CallStreamManager): a leading byte, then the
 * message's type and its fields.
 */
public final class MLiteTransportSender extends TransportSenderProxy {
    public static final String TOPIC = TopicNames.getTopic(Topic.t_rtc.value);

    @Override
    public void sendMessage(SignalingMessage message) {
        ByteArrayOutputStream payload = new ByteArrayOutputStream();
        payload.write(0);
        payload.writeBytes((message.msgType + "|").getBytes(StandardCharsets.UTF_8));
        payload.writeBytes(message.data);
        SendLatencyTracker.getInstance().connection.publish(TOPIC, payload.toByteArray());
    }
}
