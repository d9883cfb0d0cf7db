package app.mlite;

import android.view.View;

/** Data-binding adapter for a bubble's background: a solid colour with its own corner radii. */
public final class BubbleBackgroundAdapter {
    private BubbleBackgroundAdapter() {
    }

    /**
     * Sets a rounded background of the colour, with a stroke of the given width (0 for none), and
     * either one radius for every corner or (radius 0) the four corner radii.
     */
    public static void setRoundedBackground(View view, int color, int strokeWidth, float radius,
            float topLeft, float topRight, float bottomRight, float bottomLeft) {
        if (radius > 0) {
            topLeft = topRight = bottomRight = bottomLeft = radius;
        }
        RoundedBackgroundHelper.applyRoundedBackground(view, color, color, strokeWidth, topLeft, topRight,
                bottomRight, bottomLeft);
    }
}
