package app.mlite;

import com.ralteria.mlite.policies.view.settings.PoliciesSettingsFragment;

/** The privacy settings row: shows the policies over the settings. */
public final class PrivacyAction implements SettingsNavigationCallback {
    public final SettingsNavigator navigator;

    public PrivacyAction(SettingsNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void onRowClick() {
        navigator.showFragment(new PoliciesSettingsFragment(), "policies_settings_fragment_tag");
    }
}
