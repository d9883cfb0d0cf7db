package app.mlite;

import androidx.fragment.app.FragmentManager;

import com.ralteria.mlite.oxygen.view.settings.OxygenSettingsFragment;

/** Opens the app updates (terms of service) settings from its settings row, when the fragment manager allows it. */
public final class AppUpdatesClickHandler implements SettingsNavigationCallback {
    public final AppUpdatesRow row;
    public final FragmentController fragmentController;

    public AppUpdatesClickHandler(AppUpdatesRow row, FragmentController fragmentController) {
        this.row = row;
        this.fragmentController = fragmentController;
    }

    @Override
    public final void openAppUpdates() {
        FragmentManager fragmentManager = fragmentController.fragmentManager;
        if (!fragmentManager.isStateSaved() && !fragmentManager.isDestroyed()) {
            fragmentController.showFragment(new OxygenSettingsFragment(), "oxygen_settings_fragment_tag");
        }
    }
}
