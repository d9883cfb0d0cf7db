/*
 * Describes a prepared UPDATE on messages that stores the id, timestamp, view flags, send status
 * and unsent flag. It targets the message found by its offline_threading_id. The trailing 6 in
 * queryArgs equals its placeholder count, and createUpdater returns a SentMessageEchoUpdate.
 */
package app.mlite;

public final class SentMessageEchoUpdater extends SqlUpdaterBase implements ContentProviderHelper {
    public static final String[] emptyArgs = {};
    public static final Object[] queryArgs = {
            "messages.updaters.UpdateSentMessageEcho",
            "messages",
            emptyArgs,
            0,
            null,
            null,
            "",
            0,
            "UPDATE messages SET message_id = ?, timestamp_ms = ?, view_flags = ?, send_status_v2 = ?, is_unsent = ? WHERE offline_threading_id = ?",
            6};
    public static final Object tableClass = MessageEntity.class;

    public SentMessageEchoUpdater() {
        super(queryArgs, MessageEntity.class);
    }

    @Override
    public final ContentUpdater createUpdater(FieldWriter output) {
        return new SentMessageEchoUpdate(output);
    }
}
