package app.mlite;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Loads a picture into an image view: the placeholder (else the palette's colour for the URL) at
 * once, then the picture as {@link ImageBindingAdapter} shows it, clipped to the largest radius.
 */
public final class ImageLoader {
    public static final ImageLoader INSTANCE = new ImageLoader();

    private ImageLoader() {
    }

    public void load(ImageView target, String url, Drawable placeholder, float radius, float topLeft,
            float topRight, float bottomRight, float bottomLeft, float radiusX, float radiusY,
            boolean centerCrop, int[] palette, String callerTag, boolean animated) {
        Drawable shown = placeholder;
        if (shown == null && palette != null && palette.length > 0 && url != null) {
            shown = new ColorDrawable(palette[Math.floorMod(url.hashCode(), palette.length)]);
        }
        ImageBindingAdapter.bindImage(target, url, shown, Math.max(radius, Math.max(radiusX, radiusY)),
                topLeft, topRight, bottomRight, bottomLeft, 0, 0, centerCrop, null, callerTag, animated);
    }
}
