/*
 * Describes a prepared update of the messages table, bound to MessageEntity, that sets
 * media_preview_url on one message.
 */
package app.mlite;

public final class PreviewUrlUpdater extends SqlUpdaterBase implements SqlUpdaterFactory {
    public static final String[] emptyArgs;
    public static final Object entityClass;
    public static final Object[] queryTemplate;

    static {
        emptyArgs = new String[0];
        // The row must match both message_id and thread_key; with the URL bound first, that makes
        // three placeholders.
        queryTemplate = new Object[] {"messages.updaters.UpdatePreviewUrl",
                "messages",
				emptyArgs,
                Integer.valueOf(0),
				null,
				null,
                "",
                Integer.valueOf(0),
                "UPDATE messages SET media_preview_url = ? WHERE message_id = ? AND thread_key = ?",
                Integer.valueOf(3)};
        entityClass = MessageEntity.class;
    }

    public PreviewUrlUpdater() {
        super(queryTemplate, MessageEntity.class);
    }

    /**
     * Returns a new PreviewUrlStatement around the writer.
     */
    @Override
    public final ContentUpdater create(FieldWriter writer) {
        return new PreviewUrlStatement(writer);
    }

}
