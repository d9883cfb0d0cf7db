package app.mlite;

/**
 * Rebuilds a precomputed seen-heads column of every thread_participant row from the participant's
 * read watermark and the thread's messages. The UPDATE takes no arguments.
 */
public abstract class SeenHeadsRebuildOperation extends SqlUpdaterBase implements ContentProviderHelper {
    protected SeenHeadsRebuildOperation(String name, String sql) {
        super(new Object[]{name, "thread_participant", new String[0], 0, null, null, "", 0, sql, 0},
                ThreadParticipantTableKey.class);
    }

    @Override
    public final ContentUpdater createUpdater(FieldWriter output) {
        return new Statement(output) {
        };
    }
}
