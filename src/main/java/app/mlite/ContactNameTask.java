package app.mlite;

/**
 * Runs the stored query "android_mlite_contact_name" on the mailbox queue and completes the future
 * with its rows.
 */
public final class ContactNameTask extends MailboxQueryTask {
    public ContactNameTask(MailboxCoreApi api, MailboxFutureImpl future,
            String name, String otherName) {
        super(api, future, "android_mlite_contact_name",
                params("name", name, "otherName", otherName));
    }
}
