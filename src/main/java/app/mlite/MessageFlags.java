package app.mlite;

/** Direction and shape of a message bubble. */
public final class MessageFlags {
    private final boolean outgoing;
    private final boolean squareCorners;

    public MessageFlags(boolean outgoing, boolean squareCorners) {
        this.outgoing = outgoing;
        this.squareCorners = squareCorners;
    }

    public boolean isOutgoing() {
        return outgoing;
    }

    public boolean isIncoming() {
        return !outgoing;
    }

    /** True when the bubble is drawn without rounded corners. */
    public boolean hasSquareCorners() {
        return squareCorners;
    }
}
