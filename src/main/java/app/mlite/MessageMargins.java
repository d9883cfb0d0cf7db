package app.mlite;

/** The horizontal margin of a message's content, on the side opposite to its sender. */
public final class MessageMargins {
    private final int outgoingMargin;
    private final int incomingMargin;

    public MessageMargins(int outgoingMargin, int incomingMargin) {
        this.outgoingMargin = outgoingMargin;
        this.incomingMargin = incomingMargin;
    }

    public int getOutgoingMargin() {
        return outgoingMargin;
    }

    public int getIncomingMargin() {
        return incomingMargin;
    }
}
