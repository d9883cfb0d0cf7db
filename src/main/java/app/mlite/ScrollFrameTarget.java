package app.mlite;

import android.view.View;

/** The view whose frames are measured while the scroll events of its list come in. */
public final class ScrollFrameTarget {
    public final View view;
    public final ScrollEventSource eventSource;

    public ScrollFrameTarget(View view, ScrollEventSource eventSource) {
        this.view = view;
        this.eventSource = eventSource;
    }

    /** Frames count only while the view is on screen. */
    public boolean isShown() {
        return view.isShown();
    }
}
