package app.mlite;

/** The wall clock that the send records are stamped with. */
public final class Clock {
    public static final Clock INSTANCE = new Clock();

    private Clock() {
    }

    /** Current time in milliseconds since the epoch. */
    public long now() {
        return System.currentTimeMillis();
    }
}
