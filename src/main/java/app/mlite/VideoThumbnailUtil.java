/*
 * Makes a thumbnail bitmap for a video path, saves it as a JPEG in a short-lived temp file, and
 * returns the file's uri with the bitmap's size. Failures are reported through null fields rather
 * than exceptions.
 */
package app.mlite;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class VideoThumbnailUtil {
    public static VideoThumbnailResult createVideoThumbnail(String path) {
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path, 1);
        if (bitmap == null) {
            Logger.logErrorTagged("VideoFileUtils", "Failed to generate thumbnail bitmap");
            // With no bitmap, neither the uri nor the size is known.
            return new VideoThumbnailResult(null, null);
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Dimensions dimensions = new Dimensions(width, height);
        File file = null;
        try {
            file = TempFiles.createShortLivedTempFile("video_thumbnail", ".jpeg");
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            // Quality 100 keeps the most detail. The bitmap is recycled right after, because only
            // the file is used from here on.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            bitmap.recycle();
            fileOutputStream.flush();
            fileOutputStream.close();
            return new VideoThumbnailResult(Uri.fromFile(file).toString(), dimensions);
        } catch (IOException e) {
            Logger.logErrorWithCause("VideoFileUtils", e, "Failed to write thumbnail bitmap to file");
            // Removes the temp file if it was created, so a failed write leaves nothing behind;
            // the size is still returned.
            if (file != null) {
                FileDeleter.deleteFile(file);
            }
            return new VideoThumbnailResult(null, dimensions);
        }
    }
}
