/*
 * Describes a prepared UPDATE on attachments that moves every attachment from one message_id to
 * another. The new id is bound first and the old one second. The trailing 2 equals its placeholder
 * count, and createUpdater returns a SentAttachmentsEchoUpdate.
 */
package app.mlite;

public final class SentAttachmentsEchoUpdater extends SqlUpdaterBase implements ContentProviderHelper {
    public static final String[] emptyArgs = {};
    public static final Object[] queryArgs = {
            "attachments.updaters.UpdateSentAttachmentsEcho",
            "attachments",
            emptyArgs,
            0,
            null,
            null,
            "",
            0,
            "UPDATE attachments SET message_id = ? WHERE message_id = ?",
            2};
    public static final Object tableClass = AttachmentEntity.class;

    public SentAttachmentsEchoUpdater() {
        super(queryArgs, AttachmentEntity.class);
    }

    @Override
    public final ContentUpdater createUpdater(FieldWriter output) {
        return new SentAttachmentsEchoUpdate(output);
    }
}
