/*
 * Describes a prepared update of the media_send table, bound to MediaSendEntity, that records a
 * media upload's state, URI, file sizes, outcome, attempts, timing, work steps and cancel flag.
 */
package app.mlite;

public final class MediaSendUpdater extends SqlUpdaterBase implements SqlUpdaterFactory {
    public static final String[] emptyArgs;
    public static final Object entityClass;
    public static final Object[] queryTemplate;

    static {
        emptyArgs = new String[0];
        // The row is chosen by offline_threading_id plus media_idx, so each media item of a
        // message is updated on its own. The ten SET values and two keys give the trailing 12.
        queryTemplate = new Object[]{"media_send.updaters.UpdateMediaSendTask",
                "media_send",
				emptyArgs,
                Integer.valueOf(0),
				null,
				null,
                "",
                Integer.valueOf(0),
                "UPDATE media_send SET upload_state = ?, upload_uri = ?, local_file_size = ?, upload_file_size = ?, outcome = ?, upload_attempts = ?, upload_start_timestamp = ?, upload_end_timestamp = ?, work_steps = ?, is_canceled = ? WHERE offline_threading_id = ? AND media_idx = ?",
                Integer.valueOf(12)};
        entityClass = MediaSendEntity.class;
    }

    public MediaSendUpdater() {
        super(queryTemplate, MediaSendEntity.class);
    }

    /**
     * Returns a new MediaSendStatement wrapping the writer.
     */
    @Override
    public final ContentUpdater create(FieldWriter writer) {
        return new MediaSendStatement(writer);
    }
}
