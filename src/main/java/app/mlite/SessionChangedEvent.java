package app.mlite;

/**
 * Posted to the session's listeners when the user signs in or out.
 */
public final class SessionChangedEvent implements Event, Labeled {
    public final boolean loggedIn;

    public SessionChangedEvent(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }
}
