package com.ralteria.mlite.story.plugins.viewer.storyviewercontrolsoverlay;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import app.mlite.ScrollChangeListener;

/**
 * The story viewer's bottom controls (the reply preview and the quick reactions), scrolled
 * sideways; it tells its listener of each scroll, so that the story's progress can pause.
 */
public final class StoryViewerHorizontalScrollView extends HorizontalScrollView {
    public ScrollChangeListener scrollChangeListener;

    public StoryViewerHorizontalScrollView(Context context) {
        super(context);
    }

    public StoryViewerHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
        if (scrollChangeListener != null) {
            scrollChangeListener.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
        }
    }
}
