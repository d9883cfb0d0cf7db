/*
 * Describes a prepared update of the messages table, bound to MessageEntity, that replaces a
 * message's whole reactions_list by message_id.
 */
package app.mlite;

public final class ReactionsUpdater extends SqlUpdaterBase implements SqlUpdaterFactory {

    public static final String[] emptyArgs;
    public static final Object entityClass;
    public static final Object[] queryTemplate;

    static {
        emptyArgs = new String[0];
        // There are two placeholders, the new list and then message_id; unlike the preview URL
        // update, thread_key is not matched.
        queryTemplate = new Object[]{"messages.updaters.UpdateReactions",
                "messages",
				emptyArgs,
                Integer.valueOf(0),
				null,
				null,
                "",
                Integer.valueOf(0),
                "UPDATE messages SET reactions_list = ? WHERE message_id = ?",
                Integer.valueOf(2)};
        entityClass = MessageEntity.class;
    }

    public ReactionsUpdater() {
        super(queryTemplate, MessageEntity.class);
    }

    /**
     * Returns a new ReactionsStatement over the writer.
     */
    @Override
    public final ContentUpdater create(FieldWriter writer) {
        return new ReactionsStatement(writer);
    }

}
