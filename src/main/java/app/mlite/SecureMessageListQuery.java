/*
 * Describes the paged secure message-list query. It keeps a thread id and an int page size, and
 * returns fixed names.
 */
package app.mlite;

public final class SecureMessageListQuery extends DaoFactory {
    public final int pageSize;
    public final long threadId;

    public SecureMessageListQuery(long j, int i) {
        this.threadId = j;
        this.pageSize = i;
    }

    @Override
    public final Object[] getQueryArgs() {
        return new Object[]{"android_mlite_secure_message_list"};
    }

    @Override
    public final String getMsysName() {
        return "AndroidMliteSecureMessageListMsys";
    }
}
