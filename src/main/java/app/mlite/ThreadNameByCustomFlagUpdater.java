/*
 * Describes a prepared UPDATE on threads that sets thread_name only where both thread_key and
 * is_custom_thread_name match the bound values. A mismatching flag leaves the row unchanged. The
 * trailing 3 equals its placeholder count.
 */
package app.mlite;

public final class ThreadNameByCustomFlagUpdater extends SqlUpdaterBase implements ContentProviderHelper {
    public static final String[] emptyArgs = {};
    public static final Object[] queryArgs = {
            "threads.updaters.UpdateThreadNameByIsCustomThreadName",
            "threads",
            emptyArgs,
            0,
            null,
            null,
            "",
            0,
            "UPDATE threads SET thread_name = ? WHERE thread_key = ? AND is_custom_thread_name = ?",
            3};
    public static final Object tableClass = ThreadEntity.class;

    public ThreadNameByCustomFlagUpdater() {
        super(queryArgs, ThreadEntity.class);
    }

    @Override
    public final ContentUpdater createUpdater(FieldWriter output) {
        return new ThreadNameByCustomFlagUpdate(output);
    }
}
