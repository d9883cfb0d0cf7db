package app.mlite;

/**
 * Runs the stored query "android_mlite_contact_mark" on the mailbox queue and completes the future
 * with its rows.
 */
public final class ContactMarkTask extends MailboxQueryTask {
    public ContactMarkTask(MailboxCoreApi api, MailboxFutureImpl future, String key) {
        super(api, future, "android_mlite_contact_mark", params("key", key));
    }
}
