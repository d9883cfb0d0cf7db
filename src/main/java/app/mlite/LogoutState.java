package app.mlite;

/**
 * Whether no user is signed in (no stored session), as the notification code checks before it
 * posts anything.
 */
public final class LogoutState {
    private LogoutState() {
    }

    public static boolean isLoggedOut() {
        return !UserSession.getInstance().isLoggedIn();
    }
}
