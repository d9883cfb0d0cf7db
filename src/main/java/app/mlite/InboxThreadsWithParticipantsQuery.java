/*
 * Describes a paged inbox-threads query. The constructor keeps a cursor string, an includeArchived
 * flag and a page size, and the overrides return fixed names.
 */
package app.mlite;

public final class InboxThreadsWithParticipantsQuery extends DaoFactory {
    public final String cursor;
    public final boolean includeArchived;
    /**
     * The page size is a long here, while MessageListQuery uses an int.
     */
    public final long pageSize;

    public InboxThreadsWithParticipantsQuery(String str, boolean z, long j) {
        this.cursor = str;
        this.includeArchived = z;
        this.pageSize = j;
    }

    @Override
    public final Object[] getQueryArgs() {
        return new Object[]{"android_mlite_inbox_threads_with_participants"};
    }

    @Override
    public final String getMsysName() {
        return "AndroidMliteInboxThreadsWithParticipantsMsys";
    }
}
