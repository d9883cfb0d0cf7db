package app.mlite;

/**
 * The contacts of the contacts tab: every contact but the user, by name. Runs the engine's stored
 * query "android_mlite_contact_list_query" (its rows are read by ActiveNowCursor, the columns of
 * the active-now query).
 */
public final class ContactDataSource extends DaoFactory {
    public final String userId = UserSession.getUserId();

    @Override
    public Object[] getQueryParams() {
        return new Object[]{"android_mlite_contact_list_query"};
    }

    @Override
    public Object[] getWatchedTables() {
        return new Object[]{ContactTable.class, "contact_list_query"};
    }

    @Override
    public String getQueryName() {
        return "AndroidMliteContactListQueryMsys";
    }
}
