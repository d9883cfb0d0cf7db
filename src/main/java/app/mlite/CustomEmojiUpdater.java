/*
 * Runs one UPDATE that sets custom_emoji_client on the thread whose thread_key matches. Each
 * writer gets a new statement that binds the values.
 */
package app.mlite;

/** Sets a thread's custom emoji chosen on this device (custom_emoji_client) by thread_key. */
public final class CustomEmojiUpdater extends SqlUpdaterBase implements SqlUpdaterFactory {
    public static final String[] emptyArgs = new String[0];
    /**
     * The two placeholders are positional, so the writer binds the emoji value first and the
     * thread_key second.
     */
    public static final Object[] queryTemplate = new Object[]{"threads.updaters.UpdateCustomEmojiClient",
            "threads",
            emptyArgs,
            Integer.valueOf(0),
            null,
            null,
            "",
            Integer.valueOf(0),
            "UPDATE threads SET custom_emoji_client = ? WHERE thread_key = ?",
            Integer.valueOf(2)};

    public CustomEmojiUpdater() {
        super(queryTemplate, ThreadEntity.class);
    }

    @Override
    public final ContentUpdater create(FieldWriter writer) {
        // A new statement is made for each writer, so no bound values carry over between updates.
        return new CustomEmojiStatement(writer);
    }
}
