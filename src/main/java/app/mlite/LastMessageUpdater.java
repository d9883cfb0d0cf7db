/*
 * Describes a prepared update of the threads table, bound to ThreadEntity, that rewrites a
 * thread's snippet, sender, timestamps, emoji flag and unread flag in one statement keyed by
 * thread_key alone.
 */
package app.mlite;

public final class LastMessageUpdater extends SqlUpdaterBase implements SqlUpdaterFactory {
    public static final String[] emptyArgs;
    public static final Object entityClass;
    public static final Object[] queryTemplate;

    static {
        emptyArgs = new String[0];
        // There are eight ? placeholders, matching the trailing 8, and thread_key is the last one
        // bound.
        queryTemplate = new Object[]{"threads.updaters.UpdateLastMessage",
                "threads",
                emptyArgs,
                Integer.valueOf(0),
				null,
				null,
                "",
                Integer.valueOf(0),
                "UPDATE threads SET snippet = ?, snippet_sender_contact_id = ?, snippet_timestamp_ms = ?, snippet_offline_threading_id = ?, snippet_has_emoji = ?, updated_timestamp = ?, has_unread = ? WHERE thread_key = ?",
                Integer.valueOf(8)};
        entityClass = ThreadEntity.class;
    }

    public LastMessageUpdater() {
        super(queryTemplate, ThreadEntity.class);
    }

    /**
     * Returns a new LastMessageStatement around the writer on each call.
     */
    @Override
    public final ContentUpdater create(FieldWriter writer) {
        return new LastMessageStatement(writer);
    }
}
