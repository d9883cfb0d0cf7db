/*
 * A single static, mutable bitmap slot shared across the whole process.
 */
package app.mlite;

import android.graphics.Bitmap;

public final class CachedBitmapHolder {
    public static Bitmap cachedBitmap;
}
