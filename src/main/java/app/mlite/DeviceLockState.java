package app.mlite;

/**
 * Held while one of the app's screens is resumed: each resumed screen holds a token
 * ({@link #acquire}) until it pauses ({@link #release}). isLocked() tells whether any token is
 * held.
 */
public final class DeviceLockState {
    private static int held;

    private DeviceLockState() {
    }

    /** A new held token. */
    public static synchronized Token acquire() {
        held++;
        return new Token();
    }

    /** Releases the token; releasing null or an already released token does nothing. */
    public static synchronized void release(Token token) {
        if (token != null && !token.released) {
            token.released = true;
            held--;
        }
    }

    public static synchronized boolean isLocked() {
        return held > 0;
    }

    /** One holder's share of the lock. */
    public static final class Token {
        boolean released;
    }
}
