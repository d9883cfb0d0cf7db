package app.mlite;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/** Sets rounded, outlined backgrounds on views. */
public final class BackgroundUtil {
    private BackgroundUtil() {
    }

    /**
     * Fills the view's background with the colour, with an outline of the given colour and width
     * and the four corner radii (top-left, top-right, bottom-right, bottom-left).
     */
    public static void applyRounded(View view, int color, int outlineColor, float outlineWidth, float topLeft,
            float topRight, float bottomRight, float bottomLeft) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setStroke(Math.round(outlineWidth), outlineColor);
        drawable.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight,
                bottomLeft, bottomLeft});
        view.setBackground(drawable);
    }
}
