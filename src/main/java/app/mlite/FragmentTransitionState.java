/*
 * Plain holder pairing entering and exiting fragments with their transaction builders, plus
 * overlay and pop flags.
 */
package app.mlite;

import androidx.fragment.app.Fragment;

public final class FragmentTransitionState {
    public FragmentTransactionBuilder enterBuilder;
    public Fragment enterFragment;
    public FragmentTransactionBuilder exitBuilder;
    public Fragment exitFragment;
    public boolean hasOverlay;
    public boolean isPop;
}
