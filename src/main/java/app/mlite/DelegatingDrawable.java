/*
 * Forwards drawing, bounds, alpha and color filter to delegateDrawable when one is set. With none
 * set, it draws nothing, reports itself as transparent and has no intrinsic size.
 */
package app.mlite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A drawable that draws through the drawable it wraps; the wrapped drawable's invalidations reach
 * this one through {@link #callback}.
 */
public class DelegatingDrawable extends Drawable {
    public final Context context;
    /**
     * This may be null or be replaced at any time. Every forwarding method checks it, so a null
     * delegate turns this into an empty drawable.
     */
    public Drawable delegateDrawable;
    public final Drawable.Callback callback = new DrawableCallbackDelegate(this);

    public DelegatingDrawable(Context context) {
        this.context = context;
    }

    @Override
    public void draw(Canvas canvas) {
        if (delegateDrawable != null) {
            delegateDrawable.draw(canvas);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // The delegate gets bounds only through this hook, that is, only when this drawable's own
        // bounds change.
        if (delegateDrawable != null) {
            delegateDrawable.setBounds(bounds);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        if (delegateDrawable != null) {
            delegateDrawable.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (delegateDrawable != null) {
            delegateDrawable.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        // With no delegate, TRANSPARENT tells the view system that nothing is drawn.
        return delegateDrawable != null ? delegateDrawable.getOpacity() : PixelFormat.TRANSPARENT;
    }

    @Override
    public int getIntrinsicWidth() {
        // -1 means no intrinsic size, the same as Drawable's default, so an empty wrapper takes
        // its size from its view.
        return delegateDrawable != null ? delegateDrawable.getIntrinsicWidth() : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return delegateDrawable != null ? delegateDrawable.getIntrinsicHeight() : -1;
    }
}
