/*
 * Describes a prepared update of the threads table, bound to ThreadEntity, that sets is_archived
 * for one thread by thread_key.
 */
package app.mlite;

public final class ThreadArchivedUpdater extends SqlUpdaterBase implements SqlUpdaterFactory {
    public static final String[] emptyArgs;
    public static final Object entityClass;
    public static final Object[] queryTemplate;

    static {
        emptyArgs = new String[0];
        // There are two placeholders, the archived flag and then thread_key, matching the trailing
        // 2.
        queryTemplate = new Object[] {"threads.updaters.UpdateIsArchived",
                "threads",
				emptyArgs,
                Integer.valueOf(0),
				null,
				null,
                "",
                Integer.valueOf(0),
                "UPDATE threads SET is_archived = ? WHERE thread_key = ?",
                Integer.valueOf(2)};
        entityClass = ThreadEntity.class;
    }

    public ThreadArchivedUpdater() {
        super(queryTemplate, ThreadEntity.class);
    }

    /**
     * Each call returns a new ThreadUpdateStatement wrapping the writer.
     */
    @Override
    public final ContentUpdater create(FieldWriter writer) {
        return new ThreadUpdateStatement(writer);
    }
}
