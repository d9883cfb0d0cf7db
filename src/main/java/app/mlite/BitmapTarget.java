package app.mlite;

import android.graphics.drawable.Drawable;

/** Receives an image that is being loaded for it. */
public interface BitmapTarget {
    /** The target that identifies this request in the image cache. */
    BitmapTarget unwrap();

    void onLoadStarted(Drawable placeholder);

    void onResourceReady(ImageAttachment image);

    void onLoadFailed(Drawable errorDrawable);
}
