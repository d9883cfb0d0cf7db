/*
 * Decodes the thumbnail file recorded on the holder's media item off the main thread. It then
 * posts MediaPickerItemViewHolder$1$1 to show the result.
 */
package com.ralteria.mlite.mediapicker.view;

import app.mlite.MainThreadDispatcher;
import app.mlite.MediaItemHolder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class MediaPickerItemViewHolder$1 implements Runnable {

    public final MediaItemHolder holder;

    public MediaPickerItemViewHolder$1(MediaItemHolder voltronCardViewHolder) {
        this.holder = voltronCardViewHolder;
    }

    @Override
    public final void run() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of 2 halves each side of the image. For example, a 320×240 file decodes to
        // 160×120, a quarter of the pixels.
        options.inSampleSize = 2;
        String str = this.holder.info.item.thumbnailPath;
        // An empty path is treated the same as a missing one. The decoded result, possibly null,
        // is still posted.
        if (str == null || str.equals("")) {
            str = null;
        }
        Bitmap thumbnailBitmap = BitmapFactory.decodeFile(str, options);
        MainThreadDispatcher.post(new MediaPickerItemViewHolder$1$1(this, thumbnailBitmap));
    }
}
