package app.mlite;

import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;

import java.io.IOException;

/** Reads a video file's video track through the platform's media extractor. */
public final class AndroidMediaExtractor implements DataSourceFactory {
    public final Context context;

    public AndroidMediaExtractor(Context context) {
        this.context = context;
    }

    /** The metadata of the file's video track; IllegalArgumentException when it cannot be read. */
    @Override
    public DataSource createDataSource(Uri uri) {
        try {
            VideoSource video = open(uri);
            return new DataSource(uri, video.durationUs, video.width, video.height, video.bitrate);
        } catch (IOException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    /** The video of the file; IOException when it cannot be read or has no video track. */
    public VideoSource open(Uri uri) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(this.context, uri, null);
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith("video/")) {
                    long durationUs = format.containsKey(MediaFormat.KEY_DURATION) ? format.getLong(MediaFormat.KEY_DURATION) : 0;
                    long bitrate = format.containsKey(MediaFormat.KEY_BIT_RATE) ? format.getInteger(MediaFormat.KEY_BIT_RATE) : 0;
                    return new VideoSource(format, format.getInteger(MediaFormat.KEY_WIDTH), format.getInteger(MediaFormat.KEY_HEIGHT), bitrate, durationUs);
                }
            }
            throw new IOException("No video track in " + uri);
        } catch (RuntimeException e) {
            throw new IOException("Cannot read " + uri, e);
        } finally {
            extractor.release();
        }
    }
}
