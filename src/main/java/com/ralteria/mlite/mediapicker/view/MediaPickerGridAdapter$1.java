/*
 * Looks up where a media item's thumbnail file is stored, then queues a redraw of the item's grid
 * cell. It reads the id and MIME type from the MediaItem, then queries the MediaStore through the
 * adapter's ContentResolver. It writes the result into the item's thumbnailPath field. After that
 * it posts MediaPickerGridAdapter$1$1, which redraws the cell at the stored position.
 */
package com.ralteria.mlite.mediapicker.view;

import app.mlite.ComposerButtonState;
import app.mlite.ImageQueryConstants;
import app.mlite.MainThreadDispatcher;
import app.mlite.MediaItem;
import app.mlite.MediaTypeUtil;
import app.mlite.VideoQueryConstants;

import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

public final class MediaPickerGridAdapter$1 implements Runnable {

    public final int position;

    public final MediaItem mediaItem;

    public final ComposerButtonState adapter;

    public MediaPickerGridAdapter$1(ComposerButtonState pX1Q, MediaItem mediaItem, int i) {
        this.adapter = pX1Q;
        this.mediaItem = mediaItem;
        this.position = i;
    }

    @Override
    public final void run() {
        String str;
        ContentResolver contentResolver = this.adapter.resolver;
        MediaItem mediaItem = this.mediaItem;
        long j = mediaItem.mediaId;
        String str2 = mediaItem.mimeType;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // In bounds-only mode the decoder fills only size fields and builds no pixels, and the
        // value this call returns is not kept.
        options.inJustDecodeBounds = true;
        boolean isImage = MediaTypeUtil.isImage(str2);
        if (isImage) {
            MediaStore.Images.Thumbnails.getThumbnail(contentResolver, j, 3, options);
        } else {
            MediaStore.Video.Thumbnails.getThumbnail(contentResolver, j, 3, options);
        }
        // The cursor is declared outside the try so that the finally block can close it on every
        // path.
        Cursor cursor = null;
        try {
            int i = Build.VERSION.SDK_INT;
            // API level 29 and later query the files table by _id
            boolean z = false;
            if (i > 28) {
                z = true;
            }
            if (isImage) {
                Uri uri = ImageQueryConstants.THUMBNAILS_URI;
                if (z) {
                    uri = MediaStore.Files.getContentUri("external");
                }
                String[] strArr = ImageQueryConstants.THUMBNAILS_PROJECTION;
                if (z) {
                    strArr = ImageQueryConstants.FILES_PROJECTION;
                }
                // Builds the selection from the id. For id 42 it gives "_id = 42" on API 29 and
                // later, and "image_id = 42" on earlier versions.
                StringBuilder sb = new StringBuilder();
                if (z) {
                    sb.append("_id = ");
                } else {
                    sb.append("image_id = ");
                }
                sb.append(j);
                cursor = contentResolver.query(uri, strArr, sb.toString(), null, null);
            } else {
                Uri uri2 = VideoQueryConstants.THUMBNAILS_URI;
                if (z) {
                    uri2 = MediaStore.Files.getContentUri("external");
                }
                String[] strArr2 = VideoQueryConstants.THUMBNAILS_PROJECTION;
                if (z) {
                    strArr2 = VideoQueryConstants.FILES_PROJECTION;
                }
                // The same selection pattern as the image branch, using video_id before API 29.
                // For id 42 it gives "video_id = 42".
                StringBuilder sb2 = new StringBuilder();
                if (z) {
                    sb2.append("_id = ");
                } else {
                    sb2.append("video_id = ");
                }
                sb2.append(j);
                cursor = contentResolver.query(uri2, strArr2, sb2.toString(), null, null);
            }
            // Column 1 of whichever projection was chosen holds the path. A null cursor or an
            // empty result gives an empty string instead.
            if (cursor != null && cursor.moveToFirst()) {
                str = cursor.getString(1);
            } else {
                str = "";
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // If the query threw, control never reaches this point, so neither the path nor the redraw
        // happens. An empty string is stored as it is.
        mediaItem.thumbnailPath = str;
        MainThreadDispatcher.post(new MediaPickerGridAdapter$1$1(this));
    }
}
