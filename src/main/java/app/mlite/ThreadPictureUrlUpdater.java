/*
 * Describes a prepared UPDATE on threads that sets thread_picture_url, is_custom_thread_picture
 * and should_round_thread_picture for one thread_key. The trailing 4 equals its placeholder count,
 * and createUpdater wraps each writer in a ThreadPictureUrlUpdate.
 */
package app.mlite;

public final class ThreadPictureUrlUpdater extends SqlUpdaterBase implements ContentProviderHelper {
    public static final String[] emptyArgs = {};
    public static final Object[] queryArgs = {
            "threads.updaters.UpdateThreadPictureUrl",
            "threads",
            emptyArgs,
            0,
            null,
            null,
            "",
            0,
            "UPDATE threads SET thread_picture_url = ?, is_custom_thread_picture = ?, should_round_thread_picture = ? WHERE thread_key = ?",
            4};
    public static final Object tableClass = ThreadEntity.class;

    public ThreadPictureUrlUpdater() {
        super(queryArgs, ThreadEntity.class);
    }

    @Override
    public final ContentUpdater createUpdater(FieldWriter output) {
        return new ThreadPictureUrlUpdate(output);
    }
}
