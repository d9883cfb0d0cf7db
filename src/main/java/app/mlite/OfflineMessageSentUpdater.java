/*
 * Describes a prepared update of the messages table, bound to MessageEntity, that sets thread_key
 * and is_unsent on the message found by its offline_threading_id.
 */
package app.mlite;

public final class OfflineMessageSentUpdater extends SqlUpdaterBase implements SqlUpdaterFactory {
    public static final String[] emptyArgs;
    public static final Object entityClass;
    public static final Object[] queryTemplate;

    static {
        emptyArgs = new String[0];
        // The three placeholders are bound in this order: thread key, unsent flag, offline
        // threading id.
        queryTemplate = new Object[] {"messages.updaters.UpdateOfflineMessageSent",
				"messages",
				emptyArgs,
				Integer.valueOf(0),
				null,
				null,
				"",
				Integer.valueOf(0),
				"UPDATE messages SET thread_key = ?, is_unsent = ? WHERE offline_threading_id = ?",
				Integer.valueOf(3)};
        entityClass = MessageEntity.class;
    }

    public OfflineMessageSentUpdater() {
        super(queryTemplate, MessageEntity.class);
    }

    /**
     * Wraps the writer in a new OfflineMessageStatement.
     */
    @Override
    public final ContentUpdater create(FieldWriter writer) {
        return new OfflineMessageStatement(writer);
    }
}
