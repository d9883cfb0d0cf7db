/*
 * Wraps FrameLayout so it holds no more than one child: onViewAdded throws once a second child
 * arrives, and setContentView swaps the child by clearing the layout before adding. getContentView
 * returns that child, or null when the layout is empty.
 */
package com.facebook.mig.lite.list.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * FrameLayout that holds at most one child view.
 */
public final class SingleChildFrameLayout extends FrameLayout {
    public SingleChildFrameLayout(Context context) {
        super(context);
    }

    public SingleChildFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SingleChildFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // Requires API 21+.
    public SingleChildFrameLayout(Context context, AttributeSet attrs, int defStyle1, int defStyle2) {
        super(context, attrs, defStyle1, defStyle2);
    }

    /**
     * @return Available View, null otherwise.
     */
    public View getContentView() {
        return getChildCount() == 0 ? null : getChildAt(0);
    }

    /**
     * Set or replace the current content view.
     *
     * @param contentView to set.
     */
    public void setContentView(View contentView) {
        // Removal must come first, since adding while a child is present would trip the check in
        // onViewAdded.
        if (getChildCount() != 0) {
            removeAllViews();
        }

        addView(contentView);
    }

    @Override
    public final void onViewAdded(View child) {
        // onViewAdded runs after the child is already counted, so a count above 1 means this add
        // brought a second child.
        if (getChildCount() > 1) {
            throw new UnsupportedOperationException("SingleChildFrameLayout can only contain a single child view");
        }
        super.onViewAdded(child);
    }
}
