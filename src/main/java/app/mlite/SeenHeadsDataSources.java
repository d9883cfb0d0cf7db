package app.mlite;

/**
 * Makes the seen-heads queries of the signed-in user.
 */
public final class SeenHeadsDataSources {
    public DaoSource forUser(UserSession session, Long messageRowId) {
        return new SeenHeadsQuery(messageRowId);
    }
}
