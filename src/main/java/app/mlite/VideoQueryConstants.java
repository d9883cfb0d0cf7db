package app.mlite;

import android.net.Uri;
import android.provider.MediaStore;

/** Where video thumbnails are looked up; column 1 of each projection is the file path. */
public final class VideoQueryConstants {
    public static final Uri THUMBNAILS_URI = MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI;
    public static final String[] THUMBNAILS_PROJECTION = {MediaStore.Video.Thumbnails.VIDEO_ID, MediaStore.Video.Thumbnails.DATA};
    public static final String[] FILES_PROJECTION = {MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA};

    private VideoQueryConstants() {
    }
}
