/*
 * Describes a prepared update of the threads table, bound to ThreadEntity, that sets one thread's
 * mute_expire_time by thread_key.
 */
package app.mlite;

public final class MuteExpireTimeUpdater extends SqlUpdaterBase implements SqlUpdaterFactory {
    public static final String[] emptyArgs;
    public static final Object entityClass;
    public static final Object[] queryTemplate;

    static {
        emptyArgs = new String[0];
        // The trailing 2 matches the two placeholders, bound as the new expiry first and then
        // thread_key.
        queryTemplate = new Object[]{"threads.updaters.UpdateMuteExpireTime",
                "threads",
				emptyArgs,
                Integer.valueOf(0),
				null,
				null,
                "",
                Integer.valueOf(0),
                "UPDATE threads SET mute_expire_time = ? WHERE thread_key = ?",
                Integer.valueOf(2)};
        entityClass = ThreadEntity.class;
    }

    public MuteExpireTimeUpdater() {
        super(queryTemplate, ThreadEntity.class);
    }

    /**
     * Each call returns a new MuteExpireStatement over the writer.
     */
    @Override
    public final ContentUpdater create(FieldWriter writer) {
        return new MuteExpireStatement(writer);
    }
}
