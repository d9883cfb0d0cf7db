/*
 * Describes a prepared UPDATE on messages that sets the media preview URL, width and height for
 * one message id. The trailing 4 in queryArgs equals its placeholder count, and createUpdater
 * wraps each writer in a StickerUrlUpdate.
 */
package app.mlite;

public final class ReportMutation extends SqlUpdaterBase implements ContentProviderHelper {
    public static final String[] emptyArgs = {};
    public static final Object[] queryArgs = {
            "messages.updaters.UpdateStickerUrl",
            "messages",
            emptyArgs,
            0,
            null,
            null,
            "",
            0,
            "UPDATE messages SET media_preview_url = ?, media_preview_width = ?, media_preview_height = ? WHERE message_id = ?",
            4};
    public static final Object tableClass = MessageEntity.class;

    public ReportMutation() {
        super(queryArgs, MessageEntity.class);
    }

    @Override
    public final ContentUpdater createUpdater(FieldWriter output) {
        return new StickerUrlUpdate(output);
    }
}
