package app.mlite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

/** The picture of a message when it is already on the device (a file preview), else null. */
public final class ImageAttachmentFactory {
    private ImageAttachmentFactory() {
    }

    public static ImageAttachment create(MessageRow2 row, Context context) {
        if (row.mediaPreviewUrl == null) {
            return null;
        }
        Uri uri = Uri.parse(row.mediaPreviewUrl);
        if (!"file".equals(uri.getScheme())) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(uri.getPath());
        return bitmap == null ? null : new BitmapReference(bitmap);
    }
}
