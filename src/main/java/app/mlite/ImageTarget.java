package app.mlite;

import android.graphics.drawable.Drawable;

/** Where a loaded image goes. A wrapping target gives the key of the target it wraps. */
public interface ImageTarget {
    ImageTarget getKey();

    void onResourceReady(ImageAttachment attachment);

    void onLoadFailed(Drawable errorDrawable);
}
