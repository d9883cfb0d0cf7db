/*
 * Each call builds a new GradientDrawable rectangle and sets it as the view's background,
 * replacing the old one.
 */
package app.mlite;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/** Gives a view a filled background with its own radius at each corner and an optional border. */
public final class RoundedBackgroundHelper {
    private RoundedBackgroundHelper() {
    }

    public static void applyRoundedBackground(View view, int fillColor, int strokeColor, float strokeWidth,
            float topLeft, float topRight, float bottomRight, float bottomLeft) {
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setColor(fillColor);
        // A width of zero or less adds no border; a positive width is rounded to whole pixels, so
        // 0.4 draws none and 1.5 draws 2.
        if (strokeWidth > 0) {
            background.setStroke(Math.round(strokeWidth), strokeColor);
        }
        // Each corner takes an x and a y radius, so every value appears twice, clockwise from
        // top-left.
        background.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight,
                bottomRight, bottomRight, bottomLeft, bottomLeft});
        view.setBackground(background);
    }
}
