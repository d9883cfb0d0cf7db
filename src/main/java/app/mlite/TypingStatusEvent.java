package app.mlite;

/** A user started or stopped typing in their one-to-one thread with the viewer. */
public final class TypingStatusEvent implements Event {
    public final long userId;
    public final boolean typing;

    public TypingStatusEvent(long userId, boolean typing) {
        this.userId = userId;
        this.typing = typing;
    }
}
