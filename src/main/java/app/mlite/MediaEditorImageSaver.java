/*
 * Writes a bitmap as a JPEG into the external save directory and reports the outcome to a
 * listener. The write runs from onPermissionsCancelled, while onPermissionsResult only logs a
 * warning. After a successful write, the file is announced to the media scanner before the
 * listener's onSaved is called.
 */
package app.mlite;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class MediaEditorImageSaver implements PermissionsResultCallback {
    public final Bitmap bitmap;
    public final ImageSaveListener listener;
    public final Context context;

    public MediaEditorImageSaver(ImageSaveListener exportListener, Bitmap bitmap, Context context) {
        this.listener = exportListener;
        this.bitmap = bitmap;
        this.context = context;
    }

    @Override
    public final void onPermissionsCancelled() {
        FileOutputStream fileOutputStream;
        File file = ExternalStorage.saveDirectory;
        // A missing directory is created first; if that fails, the failure is reported and nothing
        // is written.
        if (!file.exists() && !file.mkdirs()) {
            this.listener.onSaveFailed(new IOException("Failed to create an external timestamped file for saving."));
            return;
        }
        // The name is IMAGE_ followed by the date and the time to the second, formatted with the
        // US locale so the digits stay ASCII.
        File file2 = new File(file, StringUtils.concat(new SimpleDateFormat("'IMAGE'_yyyyMMdd_HHmmss", Locale.US).format(new Date()), ".jpeg"));
        try {
            Bitmap bitmap = this.bitmap;
            Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
            fileOutputStream = new FileOutputStream(file2);
            // JPEG at quality 85 on a 0 to 100 scale.
            bitmap.compress(compressFormat, 85, fileOutputStream);
            fileOutputStream.close();
            // Asks the media scanner to index the new file so that galleries can list it.
            this.context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE").setData(Uri.fromFile(file2)));
            this.listener.onSaved(file2);
        } catch (IOException e) {
            this.listener.onSaveFailed(e);
        }
    }

    @Override
    public final void onPermissionsResult(String[] strArr, String[] strArr2) {
        AppLog.warn("MediaEdit.MediaEditorSaver", "Save Image Permission Denied!");
    }
}
