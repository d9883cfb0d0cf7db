package app.mlite;

/**
 * Runs the stored query "android_mlite_contact_page" on the mailbox queue and completes the future
 * with its rows.
 */
public final class ContactPageTask extends MailboxQueryTask {
    public ContactPageTask(MailboxCoreApi api, MailboxFutureImpl future, int index, long id) {
        super(api, future, "android_mlite_contact_page", params("index", index, "id", id));
    }
}
