package app.mlite;

import androidx.fragment.app.Fragment;

/** Follows whether a fragment is shown (started and visible to the user) and tells the host when that changes. */
public final class VisibilityTracker {
    public final Fragment fragment;
    public final FragmentLifecycleDelegate delegate;
    public boolean started;
    public boolean visible;

    public VisibilityTracker(Fragment fragment, FragmentLifecycleDelegate delegate) {
        this.fragment = fragment;
        this.delegate = delegate;
    }

    public static void update(VisibilityTracker tracker) {
        boolean visible = tracker.started && tracker.fragment.getUserVisibleHint() && !tracker.fragment.isHidden();
        if (visible != tracker.visible) {
            tracker.visible = visible;
            HostListener listener = tracker.delegate.hostListener;
            if (listener != null) {
                listener.onVisibilityChanged(visible);
            }
        }
    }
}
