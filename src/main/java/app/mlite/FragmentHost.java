/*
 * Wraps one fragment manager so a screen can hand out a single object for its fragments and
 * dialogs.
 */
package app.mlite;

import androidx.fragment.app.FragmentManager;

/** Where a screen shows its fragments and dialogs. */
public class FragmentHost {
    public final FragmentManager fragmentManager;

    public FragmentHost(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * Forwards to the manager, which returns null when no fragment is in that container.
     */
    public androidx.fragment.app.Fragment findFragmentById(int id) {
        return fragmentManager.findFragmentById(id);
    }
}
