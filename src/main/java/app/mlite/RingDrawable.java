/*
 * Draws a ring centred in its bounds with one anti-aliased stroke paint; alpha and colour filter
 * changes go to that paint and redraw the drawable.
 */
package app.mlite;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** A circle outline of one colour inside the bounds, drawn around a profile picture. */
public final class RingDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float strokeWidth;

    public RingDrawable(int color, float strokeWidth) {
        this.strokeWidth = strokeWidth;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // The stroke straddles the circle's path, so half its width comes off the radius to keep
        // it inside the bounds: 100x80 bounds with stroke 4 give radius (80 - 4) / 2 = 38, outer
        // edge at 40.
        float radius = (Math.min(bounds.width(), bounds.height()) - strokeWidth) / 2f;
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Translucent because the ring leaves its centre and corners uncovered.
        return PixelFormat.TRANSLUCENT;
    }
}
