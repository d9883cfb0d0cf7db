package app.mlite;

import android.content.res.Resources;

/**
 * Converts density-independent pixels to pixels, rounded to the nearest pixel.
 */
public final class DpUtils {
    private DpUtils() {
    }

    public static int dpToPx(Resources resources, float dp) {
        return Math.round(dp * resources.getDisplayMetrics().density);
    }
}
