/*
 * Describes the message-deleted query. The constructor takes the thread key, a since-timestamp and
 * an includeDeleted flag, in that order, and stores them in public final fields. The overrides
 * return fixed names.
 */
package app.mlite;

public final class MessageDeletedQuery extends DaoFactory {
    public final boolean includeDeleted;
    public final long sinceTimestamp;
    public final String threadKey;

    public MessageDeletedQuery(String str, long j, boolean z) {
        this.threadKey = str;
        this.sinceTimestamp = j;
        this.includeDeleted = z;
    }

    @Override
    public final Object[] getQueryArgs() {
        return new Object[]{"android_mlite_message_deleted_query"};
    }

    @Override
    public final String getMsysName() {
        return "AndroidMliteMessageDeletedQueryMsys";
    }
}
