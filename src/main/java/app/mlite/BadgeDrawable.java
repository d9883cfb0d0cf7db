/*
 * A Drawable that draws the count badge. setSize and setStyle can be called again after
 * construction and each redraws it. The intrinsic height comes from the size; the width comes from
 * the text. draw fills the bounds as a pill with fully rounded ends and centres the text in it.
 */
package app.mlite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;

import android.graphics.drawable.Drawable;

/** A pill (a circle for one character) filled in the badge colour with the badge text centred. */
public final class BadgeDrawable extends Drawable {
    public String text;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();
    /**
     * The badge diameter in pixels; it is also the intrinsic height.
     */
    private int height;

    public BadgeDrawable(Context context, String text, BadgeSize size, BadgeStyle style) {
        this.text = text;
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextAlign(Paint.Align.CENTER);
        setSize(context, size);
        setStyle(context, style);
    }

    public void setSize(Context context, BadgeSize size) {
        float density = context.getResources().getDisplayMetrics().density;
        // For example, MEDIUM at density 2.0 gives a height of 40 px and a text size of 24 px.
        height = Math.round(size.diameterDp * density);
        textPaint.setTextSize(size.textSizeDp * density);
        invalidateSelf();
    }

    public void setStyle(Context context, BadgeStyle style) {
        fillPaint.setColor(style.fillColor);
        textPaint.setColor(style.textColor);
        invalidateSelf();
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public int getIntrinsicWidth() {
        // Null text is measured as empty, so the width then equals the height: a circle.
        float textWidth = textPaint.measureText(text == null ? "" : text);
        // The text width plus half the height, but never less than the height. With a height of 40
        // and text 12 px wide: 32, so the width is 40, a circle. With text 50 px wide: 70, a pill.
        return Math.max(height, Math.round(textWidth + height / 2f));
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // A radius of half the height makes both ends semicircles, whatever the width.
        float radius = bounds.height() / 2f;
        canvas.drawRoundRect(new RectF(bounds), radius, radius, fillPaint);
        if (text != null) {
            textPaint.getTextBounds(text, 0, text.length(), textBounds);
            // The text bounds' centre lies above the baseline (a negative y), so subtracting it
            // lowers the baseline until the glyphs sit in the vertical middle.
            canvas.drawText(text, bounds.exactCenterX(), bounds.exactCenterY() - textBounds.exactCenterY(), textPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        fillPaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // Only the fill takes the colour filter; the text keeps its own colour.
        fillPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent because the rounded ends leave transparent corners.
        return PixelFormat.TRANSLUCENT;
    }
}
