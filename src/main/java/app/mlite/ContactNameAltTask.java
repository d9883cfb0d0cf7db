package app.mlite;

/**
 * Runs the stored query "android_mlite_contact_name_alt" on the mailbox queue and completes the
 * future with its rows.
 */
public final class ContactNameAltTask extends MailboxQueryTask {
    public ContactNameAltTask(MailboxCoreApi api, MailboxFutureImpl future,
            String name, String otherName) {
        super(api, future, "android_mlite_contact_name_alt",
                params("name", name, "otherName", otherName));
    }
}
