package app.mlite;

/**
 * The contacts of the contacts tab when active now is on: every contact but the user, those
 * active now first, then by name. Runs the engine's stored query
 * "android_mlite_contact_list_active_first_query" (rows read by ActiveNowCursor).
 */
public final class ActiveNowDataSource extends DaoFactory {
    public final String userId = UserSession.getUserId();

    @Override
    public Object[] getQueryParams() {
        return new Object[]{"android_mlite_contact_list_active_first_query"};
    }

    @Override
    public Object[] getWatchedTables() {
        return new Object[]{ContactTable.class, "contact_list_active_first_query"};
    }

    @Override
    public String getQueryName() {
        return "AndroidMliteContactListActiveFirstQueryMsys";
    }
}
