/*
 * Opens the data and storage settings screen through the shared FragmentController, under a fixed
 * tag.
 */
package app.mlite;

import androidx.fragment.app.FragmentManager;

import com.ralteria.mlite.efficiency.settings.DataAndStorageSettingsFragment;

public final class DataStorageClickHandler implements SettingsNavigationCallback {
    public final FragmentController fragmentController;

    public DataStorageClickHandler(FragmentController fragmentController) {
        this.fragmentController = fragmentController;
    }

    @Override
    public final void openDataSettings() {
        String data_and_storage_settings_fragment_tag = "data_and_storage_settings_fragment_tag";
        FragmentController fragmentController = this.fragmentController;
        FragmentManager fragmentManager = fragmentController.fragmentManager;
        // The fragment library does not allow showing a fragment once state is saved or the
        // manager is destroyed, so in those cases the request is ignored.
        if (!fragmentManager.isStateSaved() && !fragmentManager.isDestroyed()) {
            fragmentController.showFragment(new DataAndStorageSettingsFragment(), data_and_storage_settings_fragment_tag);
        }
    }
}
