/*
 * Turns a PictureSize's dp value into pixels through DpUtils, using the caller's Resources.
 */
package app.mlite;

import android.content.res.Resources;

/**
 * Pixel sizes of profile pictures.
 */
public final class PictureDimens {
    private PictureDimens() {
    }

    public static int getSizePx(Resources resources, PictureSize size) {
        return DpUtils.dpToPx(resources, size.sizeDp);
    }
}
