package app.mlite;

import android.content.res.Resources;

/** Converts density-independent sizes to pixels of the screen's density. */
public final class DimensionUtil {
    private DimensionUtil() {
    }

    public static float toFloatPixels(Resources resources, int dp) {
        return dp * resources.getDisplayMetrics().density;
    }

    public static int toPixels(Resources resources, float dp) {
        return DpUtils.dpToPx(resources, dp);
    }
}
