/*
 * Opens the people settings fragment through the screen's fragment controller when its settings
 * row is tapped, but only while the fragment manager has neither saved its state nor been
 * destroyed.
 */
package app.mlite;

import androidx.fragment.app.FragmentManager;

import com.ralteria.mlite.peoplesettings.view.PeopleSettingsFragment;

/** Opens the people settings from its settings row, when the fragment manager allows it. */
public final class PeopleClickHandler implements SettingsNavigationCallback {
    public final FragmentController fragmentController;

    public PeopleClickHandler(FragmentController fragmentController) {
        this.fragmentController = fragmentController;
    }

    @Override
    public final void openPeopleSettings() {
        FragmentManager fragmentManager = fragmentController.fragmentManager;
        // A tap that arrives after state is saved or after teardown is dropped, since no fragment
        // can be shown then.
        if (!fragmentManager.isStateSaved() && !fragmentManager.isDestroyed()) {
            fragmentController.showFragment(new PeopleSettingsFragment(), "people_settings_fragment_tag");
        }
    }
}
