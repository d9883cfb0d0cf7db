package app.mlite;

/**
 * Runs the stored query "android_mlite_contact_refresh" on the mailbox queue and completes the
 * future with its rows.
 */
public final class ContactRefreshTask extends MailboxQueryTask {
    public ContactRefreshTask(MailboxCoreApi api, MailboxFutureImpl future) {
        super(api, future, "android_mlite_contact_refresh", params());
    }
}
