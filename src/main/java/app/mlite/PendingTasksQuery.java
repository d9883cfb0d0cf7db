/*
 * Names the pending-tasks query. It takes no parameters and returns fixed query and Msys names.
 */
package app.mlite;

public final class PendingTasksQuery extends DaoFactory {
    @Override
    public final Object[] getQueryArgs() {
        return new Object[]{"android_mlite_pending_tasks_query"};
    }

    @Override
    public final String getMsysName() {
        return "AndroidMlitePendingTasksQueryMsys";
    }
}
