/*
 * Describes a prepared UPDATE on messages that sets view_flags and send_status_v2 for one
 * message_id. The trailing 3 in queryArgs equals its placeholder count, and createUpdater wraps
 * each writer in a ViewFlagsUpdate.
 */
package app.mlite;

public final class ViewFlagsUpdater extends SqlUpdaterBase implements ContentProviderHelper {
    public static final String[] emptyArgs = {};
    public static final Object[] queryArgs = {
            "messages.updaters.UpdateViewFlags",
            "messages",
            emptyArgs,
            0,
            null,
            null,
            "",
            0,
            "UPDATE messages SET view_flags = ?, send_status_v2 = ? WHERE message_id = ?",
            3};
    public static final Object tableClass = MessageEntity.class;

    public ViewFlagsUpdater() {
        super(queryArgs, MessageEntity.class);
    }

    @Override
    public final ContentUpdater createUpdater(FieldWriter output) {
        return new ViewFlagsUpdate(output);
    }
}
