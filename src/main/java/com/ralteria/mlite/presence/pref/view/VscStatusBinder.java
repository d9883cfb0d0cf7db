/*
 * bind sets the title bar's master switch label and its state from the fragment's
 * vscSettingsState, so it shows the state as last read into that object.
 */
package com.ralteria.mlite.presence.pref.view;

import com.ralteria.mlite.R;
import com.ralteria.mlite.settings.titlebar.SettingsTitleBar;

/** Shows on the master switch whether active status is on. */
public final class VscStatusBinder {
    public final VSCSettingsFragment fragment;

    public VscStatusBinder(VSCSettingsFragment fragment) {
        this.fragment = fragment;
    }

    public void bind(SettingsTitleBar titleBar) {
        titleBar.setMasterSwitchTitle(fragment.getString(R.string.vsc_settings_master));
        titleBar.setMasterSwitchOn(fragment.vscSettingsState.vscEnabled);
    }
}
