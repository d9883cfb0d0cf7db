package com.ralteria.mlite.components.progressindicator;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A thin horizontal bar that fills from the start edge as {@link #progress} goes from 0 to 1 (the
 * story viewer's playback progress). While {@link #animator} runs, its animated value is the
 * progress.
 */
public final class HorizontalProgressIndicatorView extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Filled fraction, 0 to 1. */
    public float progress;
    public ValueAnimator animator;

    public HorizontalProgressIndicatorView(Context context) {
        this(context, null);
    }

    public HorizontalProgressIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(0x66FFFFFF);
        progressPaint.setColor(0xFFFFFFFF);
    }

    /** Stops a running animation and empties the bar. */
    public void reset() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        progress = 0f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float value = animator != null && animator.isRunning()
                ? ((Float) animator.getAnimatedValue()).floatValue() : progress;
        float fraction = Math.max(0f, Math.min(1f, value));
        int width = getWidth();
        int height = getHeight();
        canvas.drawRect(0, 0, width, height, trackPaint);
        float filled = width * fraction;
        if (getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
            canvas.drawRect(width - filled, 0, width, height, progressPaint);
        } else {
            canvas.drawRect(0, 0, filled, height, progressPaint);
        }
        if (animator != null && animator.isRunning()) {
            postInvalidateOnAnimation();
        }
    }
}
