package app.mlite;

import android.net.Uri;
import android.provider.MediaStore;

/** Where image thumbnails are looked up; column 1 of each projection is the file path. */
public final class ImageQueryConstants {
    public static final Uri THUMBNAILS_URI = MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI;
    public static final String[] THUMBNAILS_PROJECTION = {MediaStore.Images.Thumbnails.IMAGE_ID, MediaStore.Images.Thumbnails.DATA};
    public static final String[] FILES_PROJECTION = {MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA};

    private ImageQueryConstants() {
    }
}
