/*
 * Describes a prepared UPDATE on messages that sets is_unsent, view_flags and send_status_v2 for
 * the message matched by offline_threading_id. The trailing 4 equals its placeholder count, and
 * createUpdater returns a SentStatusUpdate.
 */
package app.mlite;

public final class SentStatusUpdater extends SqlUpdaterBase implements ContentProviderHelper {
    public static final String[] emptyArgs = {};
    public static final Object[] queryArgs = {
            "messages.updaters.UpdateSentStatus",
            "messages",
            emptyArgs,
            0,
            null,
            null,
            "",
            0,
            "UPDATE messages SET is_unsent = ?, view_flags = ?, send_status_v2 = ? WHERE offline_threading_id = ?",
            4};
    public static final Object tableClass = MessageEntity.class;

    public SentStatusUpdater() {
        super(queryArgs, MessageEntity.class);
    }

    @Override
    public final ContentUpdater createUpdater(FieldWriter output) {
        return new SentStatusUpdate(output);
    }
}
