/*
 * Names the unread-thread-count query. It takes no parameters and returns fixed names.
 */
package app.mlite;

public final class UnreadThreadCountQuery extends DaoFactory {
    @Override
    public final Object[] getQueryArgs() {
        return new Object[]{"android_mlite_unread_thread_count_query"};
    }

    @Override
    public final String getMsysName() {
        return "AndroidMliteUnreadThreadCountQueryMsys";
    }
}
