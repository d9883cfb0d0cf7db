/*
 * Describes a prepared UPDATE on threads that sets has_unread for one thread_key, with the value
 * bound first and the key second. The trailing 2 in queryArgs equals its placeholder count, and
 * createUpdater wraps each writer in an UnreadStatusUpdate.
 */
package app.mlite;

public final class UnreadStatusUpdater extends SqlUpdaterBase implements ContentProviderHelper {
    public static final String[] emptyArgs = {};
    public static final Object[] queryArgs = {
            "threads.updaters.UpdateUnreadStatus",
            "threads",
            emptyArgs,
            0,
            null,
            null,
            "",
            0,
            "UPDATE threads SET has_unread = ? WHERE thread_key = ?",
            2};
    public static final Object tableClass = ThreadEntity.class;

    public UnreadStatusUpdater() {
        super(queryArgs, ThreadEntity.class);
    }

    @Override
    public final ContentUpdater createUpdater(FieldWriter output) {
        return new UnreadStatusUpdate(output);
    }
}
