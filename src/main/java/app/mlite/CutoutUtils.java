package app.mlite;

import android.graphics.Rect;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import java.util.Collections;
import java.util.List;

/** The display cutouts (notches) of the window that shows a view. */
public final class CutoutUtils {
    private CutoutUtils() {
    }

    /** The cutouts' bounds, none when the view is not attached or the display has no cutout. */
    public static List<Rect> getBoundingRects(View view) {
        WindowInsets insets = view.getRootWindowInsets();
        DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
        return cutout == null ? Collections.<Rect>emptyList() : cutout.getBoundingRects();
    }
}
