/*
 * Main-thread step of a thumbnail load that puts the decoded bitmap into the holder's thumbnail
 * view. The bitmap may be null, and it is set unchanged.
 */
package com.ralteria.mlite.mediapicker.view;

import android.graphics.Bitmap;

public final class MediaPickerItemViewHolder$1$1 implements Runnable {

    public final Bitmap bitmap;

    public final MediaPickerItemViewHolder$1 loadTask;

    public MediaPickerItemViewHolder$1$1(MediaPickerItemViewHolder$1 galleryItemViewHolder$1, Bitmap bitmap) {
        this.loadTask = galleryItemViewHolder$1;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        this.loadTask.holder.views.thumbnailView.setImageBitmap(this.bitmap);
    }
}
