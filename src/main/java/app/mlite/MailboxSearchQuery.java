package app.mlite;

/**
 * Query descriptor that DaoFactory runs as the engine's stored query
 * "android_mlite_mailbox_search" with its fields as parameters.
 */
public final class MailboxSearchQuery extends DaoFactory {
    public final String key;
    public final Boolean enabled;

    public MailboxSearchQuery(String key, Boolean enabled) {
        this.key = key;
        this.enabled = enabled;
    }

    @Override
    public Object[] getQueryParams() {
        return new Object[] {"android_mlite_mailbox_search"};
    }
}
