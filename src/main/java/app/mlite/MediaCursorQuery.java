package app.mlite;

import android.database.Cursor;

/**
 * Reads the media_transform_queue table: the photos and videos that wait to be transformed and
 * sent, highest priority first. Its row view is the cursor itself (MediaCursorReader reads the
 * columns by index, in the order of COLUMNS).
 */
public final class MediaCursorQuery implements DaoSource {
    public static final String COLUMNS = "_id, tag, folder_name, item_width, source_name, display_name, "
            + "file_bytes, retry_count, type, output_path, path, upload_result, codec, priority, created_at, "
            + "modified_at, mime_type, media_type_id, is_enabled, duration_ms, bitrate, extra";

    @Override
    public Object[] getQueryArgs() {
        String sql = "SELECT " + COLUMNS + " FROM media_transform_queue ORDER BY priority DESC, _id";
        return new Object[]{null, null, null, null, null, sql, null};
    }

    @Override
    public RowView createRow(Cursor cursor) {
        return new MediaQueueCursor(cursor);
    }
}
