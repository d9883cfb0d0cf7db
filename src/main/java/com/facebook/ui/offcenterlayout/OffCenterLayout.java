/*
 * FrameLayout that places each visible child at a fractional point in the free space instead of a
 * gravity. An offset of 0 puts the child against the left or top padding, 0.5 centres it, and 1
 * pushes it to the far edge. The offsets come from styled attributes or from the setters. Both
 * setters request a new layout, so onLayout always uses the current values.
 */
package com.facebook.ui.offcenterlayout;

import app.mlite.OffCenterLayoutStyleable;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class OffCenterLayout extends FrameLayout {
    /**
     * Fraction of leftover horizontal space placed to the left of each child; set through
     * setHorizontalCenterOffset.
     */
    public float horizontalCenterOffset;
    public float verticalCenterOffset;

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int childCount = getChildCount();
        int paddingLeft = getPaddingLeft();
        // This is the right content edge relative to this view, not a width; the formula below
        // subtracts paddingLeft again to get the free space.
        int availableWidth = right - left - getPaddingRight();
        int paddingTop = getPaddingTop();
        int availableHeight = bottom - top - getPaddingBottom();
        for (int index = 0; index < childCount; index++) {
            View child = getChildAt(index);
            // The value 8 is View.GONE; gone children are neither positioned nor counted.
            if (child.getVisibility() != 8) {
                LayoutParams layoutParams = (LayoutParams) child.getLayoutParams();
                int measuredWidth = child.getMeasuredWidth();
                int measuredHeight = child.getMeasuredHeight();
                // Example: width 300, padding 10 on each side, child width 100, offset 0.5. Free
                // space is 290 − 10 − 100 = 180, so the child's left edge is 10 + 90 = 100 and it
                // spans 100 to 200. The left margin shifts the child right and the right margin
                // shifts it left. The int cast truncates the result toward zero.
                int childLeft = (int) (paddingLeft + (availableWidth - paddingLeft - measuredWidth) * horizontalCenterOffset + layoutParams.leftMargin
                        - layoutParams.rightMargin);
                // Clamps only the near edge, for example when the child is wider than the space
                // and the free space goes negative; the far edge may still overflow.
                if (childLeft < paddingLeft) {
                    childLeft = paddingLeft;
                }
                int childTop = (int) (paddingTop + (availableHeight - paddingTop - measuredHeight) * verticalCenterOffset + layoutParams.topMargin
                        - layoutParams.bottomMargin);
                if (childTop < paddingTop) {
                    childTop = paddingTop;
                }
                child.layout(childLeft, childTop, measuredWidth + childLeft, measuredHeight + childTop);
            }
        }
    }

    public void setHorizontalCenterOffset(float offset) {
        horizontalCenterOffset = offset;
        requestLayout();
    }

    public void setVerticalCenterOffset(float offset) {
        verticalCenterOffset = offset;
        requestLayout();
    }

    public OffCenterLayout(Context context) {
        super(context);
    }

    public OffCenterLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attribute index 0 is the horizontal offset and index 1 is the vertical offset; both default
     * to 0 when absent.
     */
    public OffCenterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, OffCenterLayoutStyleable.ATTRS, defStyleAttr, 0);
        try {
            setHorizontalCenterOffset(typedArray.getFloat(0, 0.0F));
            setVerticalCenterOffset(typedArray.getFloat(1, 0.0F));
        } finally {
            // Recycled in finally so the TypedArray is returned even if a setter throws.
            typedArray.recycle();
        }
    }

    /**
     * Returns the same 0 that the constructor uses when the attribute is missing.
     */
    public float getDefaultHorizontalCenterOffset() {
        return 0.0F;
    }

    public float getDefaultVerticalCenterOffset() {
        return 0.0F;
    }
}
