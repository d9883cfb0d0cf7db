package app.mlite;

/**
 * Runs the stored query "android_mlite_contact_search" on the mailbox queue and completes the
 * future with its rows.
 */
public final class ContactSearchTask extends MailboxQueryTask {
    public ContactSearchTask(MailboxCoreApi api, MailboxFutureImpl future,
            String name, String otherName) {
        super(api, future, "android_mlite_contact_search",
                params("name", name, "otherName", otherName));
    }
}
