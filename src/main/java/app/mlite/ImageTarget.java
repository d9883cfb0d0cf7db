package app.mlite;

import android.graphics.drawable.Drawable;

/** Where a loaded image goes. A wrapping target gives the key of the target it wraps. */
public interface ImageTarget extends BitmapTarget {
    ImageTarget getKey();

    void onResourceReady(ImageAttachment attachment);

    void onLoadFailed(Drawable errorDrawable);

    @Override
    default BitmapTarget unwrap() {
        return getKey();
    }

    /** Nothing is shown while the image loads. */
    @Override
    default void onLoadStarted(Drawable placeholder) {
    }
}
