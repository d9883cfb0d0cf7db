package app.mlite;

import android.content.res.Resources;

/** Turns a dot size into its diameter in pixels. */
public final class DotSizeResolver {
    private DotSizeResolver() {
    }

    public static int resolve(Resources resources, DotSize size) {
        return resources.getDimensionPixelSize(size.diameterRes);
    }
}
