package app.mlite;

import android.graphics.drawable.Drawable;

/** What an image request shows while it loads and after a failure, and how it scales the picture. */
public class ImageRequestSettings {
    public final ImageScaleOptions scaleType = new ImageScaleOptions();
    public boolean placeholderEnabled = true;
    public int placeholderResId;
    public Drawable placeholderDrawable;
    public Drawable errorDrawable;
}
