package app.mlite;

/**
 * Runs the stored query "android_mlite_attachment_by_attachment_fbid" on the mailbox queue and
 * completes the future with its rows.
 */
public final class AttachmentByFbidTask extends MailboxQueryTask {
    public AttachmentByFbidTask(MailboxCoreApi api, MailboxFutureImpl future,
            String attachmentFbid) {
        super(api, future, "android_mlite_attachment_by_attachment_fbid",
                params("attachmentFbid", attachmentFbid));
    }
}
