package app.mlite;

import androidx.fragment.app.FragmentTransaction;

/** Transitions for FragmentController.showFragment. */
public final class FragmentTransitions {
    /** A screen that opens over the current one. */
    public static final int MODAL = FragmentTransaction.TRANSIT_FRAGMENT_OPEN;

    private FragmentTransitions() {
    }
}
