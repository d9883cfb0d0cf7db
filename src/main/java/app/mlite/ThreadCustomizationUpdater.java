/*
 * Describes a prepared update of the threads table, bound to ThreadEntity, that sets
 * has_thread_customization for the thread with the given thread_key.
 */
package app.mlite;

public final class ThreadCustomizationUpdater extends SqlUpdaterBase implements SqlUpdaterFactory {
    public static final String[] emptyArgs;
    public static final Object entityClass;
    public static final Object[] queryTemplate;

    static {
        emptyArgs = new String[0];
        // The trailing 2 matches the two placeholders: the flag, then thread_key.
        queryTemplate = new Object[]{"threads.updaters.UpdateIsCustomThread",
                "threads",
				emptyArgs,
                Integer.valueOf(0),
				null,
				null,
                "",
                Integer.valueOf(0),
                "UPDATE threads SET has_thread_customization = ? WHERE thread_key = ?",
                Integer.valueOf(2)};
        entityClass = ThreadEntity.class;
    }

    public ThreadCustomizationUpdater() {
        super(queryTemplate, ThreadEntity.class);
    }

    /**
     * Returns a new ThreadCustomizationStatement that wraps the writer.
     */
    @Override
    public final ContentUpdater create(FieldWriter writer) {
        return new ThreadCustomizationStatement(writer);
    }
}
