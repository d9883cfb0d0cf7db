/*
 * Describes a prepared UPDATE on messages that stores the transcoded media URL, mime type and file
 * size. It targets the row matching both message_id and thread_key. The trailing 5 equals its
 * placeholder count, and createUpdater returns a TranscodedUrlUpdate.
 */
package app.mlite;

public final class TranscodedUrlUpdater extends SqlUpdaterBase implements ContentProviderHelper {
    public static final String[] emptyArgs = {};
    public static final Object[] queryArgs = {
            "messages.updaters.UpdateTranscodedUrl",
            "messages",
            emptyArgs,
            0,
            null,
            null,
            "",
            0,
            "UPDATE messages SET media_transcoded_url = ?, media_transcoded_mime_type = ?, media_transcoded_filesize = ? WHERE message_id = ? AND thread_key = ?",
            5};
    public static final Object tableClass = MessageEntity.class;

    public TranscodedUrlUpdater() {
        super(queryArgs, MessageEntity.class);
    }

    @Override
    public final ContentUpdater createUpdater(FieldWriter output) {
        return new TranscodedUrlUpdate(output);
    }
}
