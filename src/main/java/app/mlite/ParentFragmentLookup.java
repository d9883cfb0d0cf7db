package app.mlite;

import androidx.fragment.app.Fragment;

/** The fragment whose parent a child's lifecycle is handed on to. */
public final class ParentFragmentLookup {
    public final Fragment fragment;

    public ParentFragmentLookup(Fragment fragment) {
        this.fragment = fragment;
    }
}
