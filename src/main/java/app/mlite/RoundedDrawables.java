/*
 * Rounds a bitmap by painting it through a shader onto a new bitmap of the same size, along a
 * rounded-rectangle path; the source bitmap is left as it was.
 */
package app.mlite;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/** Rounds the corners of bitmap drawables. */
public final class RoundedDrawables {
    private RoundedDrawables() {
    }

    /** A copy of the bitmap drawable with the corners rounded by the given radii; other drawables as they are. */
    public static Drawable roundCorners(Drawable drawable, float topLeft, float topRight, float bottomRight, float bottomLeft) {
        // A drawable that is not a BitmapDrawable, or one without a bitmap, is returned as given
        // rather than copied.
        if (!(drawable instanceof BitmapDrawable) || ((BitmapDrawable) drawable).getBitmap() == null) {
            return drawable;
        }
        BitmapDrawable source = (BitmapDrawable) drawable;
        Bitmap bitmap = source.getBitmap();
        // ARGB_8888 keeps an alpha channel, so the pixels cut off at the corners stay transparent.
        Bitmap rounded = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Path path = new Path();
        // The path covers exactly the bitmap's size, so the shader maps source pixels one to one
        // and CLAMP never shows.
        path.addRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft},
                Path.Direction.CW);
        new Canvas(rounded).drawPath(path, paint);
        // The copy keeps the source density so that it reports the same intrinsic size.
        rounded.setDensity(bitmap.getDensity());
        return new BitmapDrawable(null, rounded);
    }
}
