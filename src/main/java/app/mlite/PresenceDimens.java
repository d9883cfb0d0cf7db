/*
 * Turns a PresenceBadgeSize's dp value into pixels through DpUtils, using the caller's Resources.
 */
package app.mlite;

import android.content.res.Resources;

/** Pixel sizes of presence badges. */
public final class PresenceDimens {
    private PresenceDimens() {
    }

    public static int getSizePx(Resources resources, PresenceBadgeSize size) {
        return DpUtils.dpToPx(resources, size.sizeDp);
    }
}
