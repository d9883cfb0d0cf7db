package app.mlite;

/** A thread's profile row (name, picture, colours, presence) as the thread screen reads it. */
public interface ProfileRowApi {
    boolean moveToFirst();

    /** The thread's capability bits (see ActionVisibility). */
    long getCapabilities();

    /** Whether a colour was chosen for the thread on this device. */
    boolean hasThemeColor();

    int getThemeColor();

    /** Whether the thread has a colour from the server. */
    boolean hasDefaultColor();

    int getDefaultColor();

    /** Whether the other person is blocked. */
    boolean isBlocked();

    boolean isRestricted();

    /** Whether the current user still takes part in the thread. */
    boolean isActive();

    boolean isPage();

    boolean isVerified();

    boolean isMuted();

    /** The other person's name. */
    String getDisplayName();
}
