package app.mlite;

/** Whether a thread's capability bits allow an action: each action is one bit number. */
public final class ActionVisibility {
    private ActionVisibility() {
    }

    public static boolean isVisible(int capability, long capabilities) {
        return (capabilities & (1L << capability)) != 0;
    }
}
