package app.mlite;

/** Marker for the event of a message that will be lost. */
public final class MessageLossMarkers {
    public static final LogMarker marker = LogMarker.create("messaging", "send_message_loss");
}
