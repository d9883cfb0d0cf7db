package app.mlite;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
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

    /**
     * Loads a picture into a square view of the given size and padding, over the placeholder
     * (else the colour), rounded to a circle when asked.
     */
    public static void load(ImageView target, String url, Drawable placeholder, int size, int padding,
            int color, boolean circle, ImageCallerTag tag) {
        ViewGroup.LayoutParams params = target.getLayoutParams();
        if (params != null) {
            params.width = size;
            params.height = size;
            target.setLayoutParams(params);
        }
        target.setPadding(padding, padding, padding, padding);
        Drawable shown = placeholder != null ? placeholder : new ColorDrawable(color);
        float radius = circle ? size / 2f : 0f;
        ImageBindingAdapter.bindImage(target, url, shown, radius, radius, radius, radius, radius, 0, 0,
                true, null, tag.name, false);
    }
}
