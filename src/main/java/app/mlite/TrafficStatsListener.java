/*
 * Counts MQTT traffic. Connection starts, payload bytes in and out, and message counts go into the
 * shared NetworkStatsHolder, and each packet also feeds byte and count metrics under a label.
 * Streams and errors are left untouched.
 */
package app.mlite;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

/**
 * Analogous to TrafficStats to report based on MQTT packet payloads.
 */
public final class TrafficStatsListener implements NetworkListener {

    @Override
    public final void onRequestStarted(String host, int port) {
        // Each start adds one to connectCount under the holder's lock, and the host and port are
        // not used.
        final NetworkStatsHolder holder = NetworkStatsHolder.INSTANCE;
        synchronized (holder) {
            holder.stats.connectCount++;
        }
    }

    @Override
    public final void onBytesReceived(int packetType, int netPayloadByteCount, String topic) {
        final NetworkStatsHolder holder = NetworkStatsHolder.INSTANCE;
        // The byte total and the message count are updated in two separate locked blocks, so a
        // reader that locks in between sees the new bytes before the new count.
        synchronized (holder) {
            holder.stats.bytesIn += (long) netPayloadByteCount;
        }
        synchronized (holder) {
            holder.stats.messageCount++;
        }

        // Example: packet type 3 on topic "a/b" gives the label "rx:PUBLISH:a/b", and without a
        // topic the label is "rx:PUBLISH".
        String label = "rx:";
        label = StringUtils.concat(label, packetTypeName(packetType));
        if (topic != null) {
            label = StringUtils.concat(label, ":");
            label = StringUtils.concat(label, topic);
        }
        // The label's metric gets the payload size, and a second metric with the
        // "num_of_requests#" prefix adds one per packet.
        NetworkMetrics.getInstance().metric.addMetric(label, (long) netPayloadByteCount);
        NetworkMetrics.getInstance().metric.addMetric(StringUtils.concat("num_of_requests#", label), 1L);
    }

    @Override
    public final void onBytesSent(int packetType, int netPayloadByteCount, String topic) {
        final NetworkStatsHolder holder = NetworkStatsHolder.INSTANCE;
        synchronized (holder) {
            holder.stats.bytesOut += (long) netPayloadByteCount;
        }
        synchronized (holder) {
            holder.stats.messageCount++;
        }
        // The label is built the same way as for received packets, but with the "tx:" prefix.
        String label = "tx:";
        label = StringUtils.concat(label, packetTypeName(packetType));
        if (topic != null) {
            label = StringUtils.concat(label, ":");
            label = StringUtils.concat(label, topic);
        }
        NetworkMetrics.getInstance().metric.addMetric(label, (long) netPayloadByteCount);
        NetworkMetrics.getInstance().metric.addMetric(StringUtils.concat("num_of_requests#", label), 1L);
    }

    public static String packetTypeName(int packetType) {
        // Types 1 to 14 map to the MQTT control packet names, and any other value, such as 0 or
        // 15, gives "INVALID".
        switch (packetType) {
            case 1:
                return "CONNECT";

            case 2:
                return "CONNACK";

            case 3:
                return "PUBLISH";

            case 4:
                return "PUBACK";

            case 5:
                return "PUBREC";

            case 6:
                return "PUBREL";

            case 7:
                return "PUBCOMP";

            case 8:
                return "SUBSCRIBE";

            case 9:
                return "SUBACK";

            case 10:
                return "UNSUBSCRIBE";

            case 11:
                return "UNSUBACK";

            case 12:
                return "PINGREQ";

            case 13:
                return "PINGRESP";

            case 14:
                return "DISCONNECT";

            default:
                return "INVALID";
        }
    }

    @Override
    public final InputStream wrapInputStream(InputStream originalInput, Map headers) {
        // Streams are returned unwrapped, because this listener counts only the sizes passed to
        // onBytesReceived and onBytesSent.
        return (originalInput);
    }

    @Override
    public final OutputStream wrapOutputStream(OutputStream originalInput, Map headers) {
        return (originalInput);
    }

    @Override
    public final void onError(IOException e) {
    }
}
