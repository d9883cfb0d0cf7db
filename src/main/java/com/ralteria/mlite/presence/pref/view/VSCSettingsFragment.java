package com.ralteria.mlite.presence.pref.view;

import app.mlite.MasterSwitchListener;
import app.mlite.PreferenceChangeCallback;
import app.mlite.PreferenceClickCallback;
import app.mlite.VscSettingsState;
import app.mlite.VscSettingsStore;

import com.ralteria.mlite.settings.fragment.SettingsFragment;

/**
 * Active status: the master switch turns showing as active on or off everywhere; the rows choose
 * where (this app, the sibling app). Changes are stored in VscSettingsStore.
 */
public final class VSCSettingsFragment extends SettingsFragment {
    public final VscSettingsState vscSettingsState = new VscSettingsState();
    public final VscStatusBinder statusBinder = new VscStatusBinder(this);
    public final VscRowBuilder rowBuilder = new VscRowBuilder(this);
    public PreferenceClickCallback clickCallback;
    public final PreferenceChangeCallback changeCallback = (key, checked) -> {
        VscSettingsStore.configStore.edit().putBoolean(key, checked).commit();
        refresh();
    };
    public final MasterSwitchListener masterSwitchListener = checked -> {
        VscSettingsStore.configStore.edit()
                .putBoolean(VscRowBuilder.KEY_MESSENGER, checked)
                .putBoolean(VscRowBuilder.KEY_FACEBOOK, checked && vscSettingsState.showOnFacebook)
                .commit();
        refresh();
    };

    /** The screen shows its rows only while it is attached to a view. */
    public boolean isEnabled() {
        return isAdded() && titleBar != null;
    }

    private void refresh() {
        if (getView() != null) {
            onViewCreated(getView(), null);
        }
    }
}
