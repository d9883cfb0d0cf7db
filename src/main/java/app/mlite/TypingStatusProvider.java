package app.mlite;

/** Holds the process's typing state (who is typing now, and who listens to it). */
public final class TypingStatusProvider {
    private static final TypingStatusProvider INSTANCE = new TypingStatusProvider();

    private final TypingStatusState state = new TypingStatusState();

    public static TypingStatusProvider get() {
        return INSTANCE;
    }

    public TypingStatusState state() {
        return state;
    }
}
