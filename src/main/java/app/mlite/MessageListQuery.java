/*
 * Describes the paged message-list query for a thread. The constructor takes the thread id, an
 * includeDeleted flag, a cursor and an int page size, in that order.
 */
package app.mlite;

public final class MessageListQuery extends DaoFactory {
    public final String cursor;
    public final boolean includeDeleted;
    public final int pageSize;
    public final long threadId;

    public MessageListQuery(long j, boolean z, String str, int i) {
        this.threadId = j;
        this.includeDeleted = z;
        this.cursor = str;
        this.pageSize = i;
    }

    /** The list loads again when a message row changes. */
    @Override
    public final Object[] getQueryId() {
        return new Object[]{MessageEntity.class, "android_mlite_message_list"};
    }

    /**
     * Unlike getQueryId, the args array holds only the query name, without the entity class.
     */
    @Override
    public final Object[] getQueryArgs() {
        return new Object[]{"android_mlite_message_list"};
    }

    @Override
    public final String getMsysName() {
        return "AndroidMliteMessageListMsys";
    }
}
