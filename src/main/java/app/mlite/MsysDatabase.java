package app.mlite;

/**
 * The sync engine's database as the app's observers query it. It is the core database file (see
 * MsysMailboxes), so its queries run there; each gives its rows in its own row view.
 */
public final class MsysDatabase {
    public MsysQueryResult query(DaoSource query) {
        return (MsysQueryResult) DatabaseHelper.getInstance().execute(query);
    }
}
