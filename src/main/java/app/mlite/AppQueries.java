package app.mlite;

/** The queries that the app's screens run. */
public final class AppQueries {
    /**
     * The conversations that something can be shared into: the user's inbox, newest first. The
     * filter narrows nothing yet (null for all).
     */
    public DaoSource shareRecipients(UserSession user, String filter) {
        return new ThreadListQuery();
    }
}
