/*
 * Describes a prepared UPDATE on thread_participant that sets read_watermark_timestamp_ms and
 * is_current_user. It targets the participant matched by both participant_thread_key and
 * contact_id. The trailing 4 in queryArgs equals its placeholder count, and createUpdater wraps
 * each writer in a ReadWatermarkTimestampUpdate.
 */
package app.mlite;

public final class ThreadParticipantReadWatermarkUpdater extends SqlUpdaterBase implements ContentProviderHelper {
    public static final String[] emptyArgs = {};
    public static final Object[] queryArgs = {
            "thread_participant.updaters.UpdateReadWatermarkTimestamp",
            "thread_participant",
            emptyArgs,
            0,
            null,
            null,
            "",
            0,
            "UPDATE thread_participant SET read_watermark_timestamp_ms = ?, is_current_user = ? WHERE participant_thread_key = ? AND contact_id = ?",
            4};
    public static final Object tableClass = ThreadParticipantTableKey.class;

    public ThreadParticipantReadWatermarkUpdater() {
        super(queryArgs, ThreadParticipantTableKey.class);
    }

    @Override
    public final ContentUpdater createUpdater(FieldWriter output) {
        return new ReadWatermarkTimestampUpdate(output);
    }
}
