/*
 * Sizes an image view so that its measured height follows its measured width divided by
 * aspectRatio, whatever height the parent offers.
 */
package com.ralteria.mlite.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An image view whose height follows its width by an aspect ratio (width over height; 1 is square). */
public class AspectRatioImageView extends ImageView {
    public float aspectRatio = 1f;

    public AspectRatioImageView(Context context) {
        super(context);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAspectRatio(float aspectRatio) {
        // Zero and negative ratios are ignored, and an unchanged ratio skips the relayout.
        if (aspectRatio > 0f && aspectRatio != this.aspectRatio) {
            this.aspectRatio = aspectRatio;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // Width 300 with ratio 1.5 gives height 200; the height the parent asked for plays no
        // part.
        setMeasuredDimension(width, Math.round(width / this.aspectRatio));
    }
}
