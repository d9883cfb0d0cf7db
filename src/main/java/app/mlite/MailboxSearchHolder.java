package app.mlite;

/**
 * The shared MailboxSearch, made on first use by DaoFactory.
 */
public final class MailboxSearchHolder {
    public static MailboxSearch instance;

    private MailboxSearchHolder() {
    }
}
