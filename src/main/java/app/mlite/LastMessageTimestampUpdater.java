/*
 * Describes one prepared SQL update of the threads table, bound to ThreadEntity, that sets
 * snippet_timestamp_ms only on the row whose thread_key and snippet_offline_threading_id both
 * match. The timestamp therefore changes only while the stored snippet still carries that offline
 * threading id.
 */
package app.mlite;

public final class LastMessageTimestampUpdater extends SqlUpdaterBase implements SqlUpdaterFactory {
    public static final String[] emptyArgs;
    public static final Object entityClass;
    public static final Object[] queryTemplate;

    static {
        emptyArgs = new String[0];
        // The trailing 3 matches the three ? placeholders in the statement.
        queryTemplate = new Object[]{"threads.updaters.UpdateLastMessageTimestamp",
                "threads",
				emptyArgs,
                Integer.valueOf(0),
				null,
				null,
                "",
                Integer.valueOf(0),
                "UPDATE threads SET snippet_timestamp_ms = ? WHERE thread_key = ? AND snippet_offline_threading_id = ?",
                Integer.valueOf(3)};
        entityClass = ThreadEntity.class;
    }

    public LastMessageTimestampUpdater() {
        super(queryTemplate, ThreadEntity.class);
    }

    /**
     * Each call wraps the writer in a new LastMessageTimestampStatement.
     */
    @Override
    public final ContentUpdater create(FieldWriter writer) {
        return new LastMessageTimestampStatement(writer);
    }
}
