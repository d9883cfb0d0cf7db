package app.mlite;

/**
 * Writes the thread name together with its is_custom_thread_name flag, found by thread_key.
 */
public final class ThreadNameUpdater extends SqlUpdaterBase implements ContentProviderHelper {
    public static final String[] emptyArgs = {};
    /**
     * The trailing 3 is the count: name, flag, thread key.
     */
    public static final Object[] queryArgs = {
            "threads.updaters.UpdateThreadName",
            "threads",
            emptyArgs,
            0,
            null,
            null,
            "",
            0,
            "UPDATE threads SET thread_name = ?, is_custom_thread_name = ? WHERE thread_key = ?",
            3};
    public static final Object tableClass = ThreadEntity.class;

    public ThreadNameUpdater() {
        super(queryArgs, ThreadEntity.class);
    }

    @Override
    public final ContentUpdater createUpdater(FieldWriter output) {
        return new ThreadNameUpdate(output);
    }
}
