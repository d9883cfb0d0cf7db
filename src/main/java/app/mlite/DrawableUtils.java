package app.mlite;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/** Plain shape drawables in one colour. */
public final class DrawableUtils {
    private DrawableUtils() {
    }

    /** A filled circle of the given diameter in pixels. */
    public static Drawable createCircle(int size, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        drawable.setSize(size, size);
        return drawable;
    }

    /** A filled rectangle with corners of the given radius in pixels. */
    public static Drawable createRounded(int color, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
