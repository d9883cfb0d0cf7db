package app.mlite;

import androidx.fragment.app.FragmentActivity;

/** Lets the main content view manager finish its activity when back leaves nothing to show. */
public final class MainContentViewCallbacks {
    public final FragmentActivity activity;

    public MainContentViewCallbacks(FragmentActivity activity) {
        this.activity = activity;
    }
}
