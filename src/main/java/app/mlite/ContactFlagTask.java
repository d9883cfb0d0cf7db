package app.mlite;

/**
 * Runs the stored query "android_mlite_contact_flag" on the mailbox queue and completes the future
 * with its rows.
 */
public final class ContactFlagTask extends MailboxQueryTask {
    public ContactFlagTask(MailboxCoreApi api, MailboxFutureImpl future,
            String key, boolean enabled) {
        super(api, future, "android_mlite_contact_flag", params("key", key, "enabled", enabled));
    }
}
