/*
 * Draws one rounded bar centred in a view whose default height is 20 dp. Every size is in dp,
 * multiplied by the display density read once in the constructor. The bar's colour is the theme's
 * hint text colour, also read only at construction.
 */
package com.facebook.mig.lite.bottomsheet.handle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.mlite.BottomSheetHandleListener;
import app.mlite.ThemeManager;

/** The grab bar at the top of a bottom sheet: a short rounded bar centred in the view. */
public class MigBottomSheetHandle extends View {
    /** Told when the handle is tapped (under accessibility, instead of dragging). */
    public BottomSheetHandleListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public MigBottomSheetHandle(Context context) {
        this(context, null);
    }

    public MigBottomSheetHandle(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Cached so that measuring and drawing scale dp to pixels without another lookup.
        density = context.getResources().getDisplayMetrics().density;
        paint.setColor(ThemeManager.get(context).getHintTextColor());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps this height under an UNSPECIFIED or large enough AT_MOST spec, clamps
        // it to a smaller AT_MOST, and gives way to EXACTLY.
        int height = Math.round(20 * density);
        // getDefaultSize takes the parent's width for AT_MOST and EXACTLY specs, so the bar is
        // centred across the full width.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float barWidth = 32 * density;
        float barHeight = 4 * density;
        // At density 2 in a 400 x 40 px view, the bar is 64 x 8 px, with left 168 and top 16.
        float left = (getWidth() - barWidth) / 2f;
        float top = (getHeight() - barHeight) / 2f;
        // A corner radius of half the bar height makes both ends fully round.
        canvas.drawRoundRect(new RectF(left, top, left + barWidth, top + barHeight), barHeight / 2f, barHeight / 2f, paint);
    }
}
