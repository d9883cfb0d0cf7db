package app.mlite;

/** Knows whether the terms of service still have to be shown to the signed-in user. */
public final class TosManager {
    public static final TosManager instance = new TosManager();

    /** Only a signed-in user who has not accepted the terms is asked. */
    public boolean mustShowTos() {
        UserSession session = UserSession.getInstance();
        return session.isLoggedIn() && !session.hasAcceptedTos();
    }
}
