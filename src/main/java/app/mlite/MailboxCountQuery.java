package app.mlite;

/**
 * Query descriptor that DaoFactory runs as the engine's stored query "android_mlite_mailbox_count"
 * with its fields as parameters.
 */
public final class MailboxCountQuery extends DaoFactory {
    public final int count;

    public MailboxCountQuery(int count) {
        this.count = count;
    }

    @Override
    public Object[] getQueryParams() {
        return new Object[] {"android_mlite_mailbox_count"};
    }
}
