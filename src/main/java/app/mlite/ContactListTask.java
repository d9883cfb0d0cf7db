package app.mlite;

/**
 * Runs the stored query "android_mlite_contact_list" on the mailbox queue and completes the future
 * with its rows.
 */
public final class ContactListTask extends MailboxQueryTask {
    public ContactListTask(MailboxThreadApi api, MailboxFutureImpl future, long id) {
        super(api, future, "android_mlite_contact_list", params("id", id));
    }
}
