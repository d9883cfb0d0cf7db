/*
 * Describes a prepared update of the threads table, bound to ThreadEntity, that sets
 * outgoing_bubble_color for one thread by thread_key.
 */
package app.mlite;

public final class OutgoingBubbleColorUpdater extends SqlUpdaterBase implements SqlUpdaterFactory {
    public static final String[] emptyArgs;
    public static final Object entityClass;
    public static final Object[] queryTemplate;

    static {
        emptyArgs = new String[0];
        // The trailing 2 counts the placeholders, bound as the colour first and then thread_key.
        queryTemplate = new Object[] {"threads.updaters.UpdateOutgoingBubbleColor",
                "threads",
				emptyArgs,
                Integer.valueOf(0),
				null,
				null,
                "",
                Integer.valueOf(0),
                "UPDATE threads SET outgoing_bubble_color = ? WHERE thread_key = ?",
                Integer.valueOf(2)};
        entityClass = ThreadEntity.class;
    }

    public OutgoingBubbleColorUpdater() {
        super(queryTemplate, ThreadEntity.class);
    }

    /**
     * Each call returns a fresh BubbleColorStatement around the writer.
     */
    @Override
    public final ContentUpdater create(FieldWriter writer) {
        return new BubbleColorStatement(writer);
    }
}
