package app.mlite;

import androidx.fragment.app.Fragment;

/** Gives a fragment's helpers access to the fragment while it is added. */
public final class FragmentCallbacks {
    public final Fragment fragment;

    public FragmentCallbacks(Fragment fragment) {
        this.fragment = fragment;
    }
}
