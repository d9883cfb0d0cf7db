/*
 * Opens the about screen as a fragment when the settings screen calls the navigation callback,
 * using the controller's fragment manager.
 */
package app.mlite;

import androidx.fragment.app.FragmentManager;

import com.ralteria.mlite.aboutinfo.view.AboutInfoFragment;

/** Opens the about screen from its settings row, when the fragment manager allows it. */
public final class AboutInfoClickHandler implements SettingsNavigationCallback {
    public final FragmentController fragmentController;

    public AboutInfoClickHandler(FragmentController fragmentController) {
        this.fragmentController = fragmentController;
    }

    @Override
    public final void openAboutInfo() {
        FragmentManager fragmentManager = fragmentController.fragmentManager;
        // The click is dropped, not queued, while the manager has saved its state or is destroyed.
        if (!fragmentManager.isStateSaved() && !fragmentManager.isDestroyed()) {
            fragmentController.showFragment(new AboutInfoFragment(), "about_info_fragment_tag");
        }
    }
}
