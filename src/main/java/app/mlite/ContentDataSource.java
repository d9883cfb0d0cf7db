/*
 * Opens a metadata retriever on the uri, reads duration, video size and bitrate as whole numbers,
 * and wraps them with the uri in a DataSource; the retriever is released on every path out.
 */
package app.mlite;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.io.IOException;

/** Reads the metadata of a media file at a content (or file) uri with the platform's metadata retriever. */
public final class ContentDataSource implements DataSourceFactory {
    public final Context context;

    public ContentDataSource(Context context) {
        this.context = context;
    }

    /** IllegalArgumentException when the uri cannot be read as media. */
    @Override
    public DataSource createDataSource(Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            // Duration goes on multiplied by 1000, so a reported 2500 ms becomes 2500000.
            long durationMs = number(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            int width = (int) number(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height = (int) number(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            long bitrate = number(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
            return new DataSource(uri, durationMs * 1000L, width, height, bitrate);
        } finally {
            try {
                // A failed release is only logged, so it replaces neither the result nor an
                // exception already thrown.
                retriever.release();
            } catch (IOException e) {
                Logger.warn("ContentDataSource", "Could not release the metadata retriever", e);
            }
        }
    }

    private static long number(String value) {
        // Absent keys, such as the width of an audio file, read as 0; a non-numeric value throws
        // NumberFormatException.
        return value == null ? 0L : Long.parseLong(value.trim());
    }
}
