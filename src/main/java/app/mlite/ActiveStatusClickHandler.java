/*
 * Opens the active status settings screen when its settings row is tapped, but only while the
 * fragment manager can still take a new fragment.
 */
package app.mlite;

import androidx.fragment.app.FragmentManager;

import com.ralteria.mlite.presence.pref.view.VSCSettingsFragment;

/** Opens the active status screen from its settings row, when the fragment manager allows it. */
public final class ActiveStatusClickHandler implements SettingsNavigationCallback {
    public final FragmentController fragmentController;

    public ActiveStatusClickHandler(FragmentController fragmentController) {
        this.fragmentController = fragmentController;
    }

    @Override
    public final void openActiveStatus() {
        FragmentManager fragmentManager = fragmentController.fragmentManager;
        // The fragment library does not allow fragment transactions after state is saved or once
        // the manager is destroyed, so in those cases the tap is ignored.
        if (!fragmentManager.isStateSaved() && !fragmentManager.isDestroyed()) {
            fragmentController.showFragment(new VSCSettingsFragment(), "vsc_settings_fragment_tag");
        }
    }
}
