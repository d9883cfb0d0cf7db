/*
 * Pairs a media cursor with the row mapper used to read its rows.
 */
package app.mlite;

public final class MediaCursorHolder {
    public final MediaCursor cursor;
    public final RowMapper rowMapper;

    public MediaCursorHolder(MediaCursor mediaCursor, RowMapper rowMapper) {
        this.cursor = mediaCursor;
        // Rewinds to position -1 whatever the cursor's earlier position, so reading starts from
        // the beginning.
        mediaCursor.moveToPosition(-1);
        this.rowMapper = rowMapper;
    }
}
