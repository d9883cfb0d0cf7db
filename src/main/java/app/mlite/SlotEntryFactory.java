package app.mlite;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

/** Makes the entry that a slot draws from a loaded bitmap, in the slot list's style. */
public final class SlotEntryFactory {
    public static final int STYLE_SQUARE = 0;
    public static final int STYLE_CIRCLE = 1;

    private SlotEntryFactory() {
    }

    /** A square slot draws the bitmap as it is; a circle slot draws it cropped to a centred circle. */
    public static Bitmap create(Bitmap bitmap, int style) {
        if (style != STYLE_CIRCLE) {
            return bitmap;
        }
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap circle = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        matrix.setTranslate(-(bitmap.getWidth() - size) / 2f, -(bitmap.getHeight() - size) / 2f);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        new Canvas(circle).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return circle;
    }
}
