package app.mlite;

/**
 * Runs the stored query "android_mlite_contact_and_profile_url_by_id" on the mailbox queue and
 * completes the future with its rows.
 */
public final class ContactProfileUrlByIdTask extends MailboxQueryTask {
    public ContactProfileUrlByIdTask(MailboxCoreApi api, MailboxFutureImpl future,
            String contactId) {
        super(api, future, "android_mlite_contact_and_profile_url_by_id",
                params("contactId", contactId));
    }
}
