package app.mlite;

/** Vibration patterns (off/on durations in ms) of the app's alerts. */
public final class VibrationPatterns {
    /** An incoming call: one second on, one second off, repeated by the insistent notification. */
    public static final long[] incomingCall = {0L, 1000L, 1000L};
}
