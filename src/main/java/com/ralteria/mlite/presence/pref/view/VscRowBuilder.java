/*
 * addRows appends the two per-place toggles after whatever the list already holds; their keys are
 * the same preference keys that VSCSettingsFragment writes when a toggle or the master switch
 * changes.
 */
package com.ralteria.mlite.presence.pref.view;

import app.mlite.SettingsListBuilder;
import app.mlite.VscSettingsState;

import com.ralteria.mlite.R;

/** The rows of the active status screen: where the status shows, while it is on. */
public final class VscRowBuilder {
    public static final String KEY_MESSENGER = "vsc_show_active_status_on_messenger";
    public static final String KEY_FACEBOOK = "vsc_show_active_status_on_facebook";

    public final VSCSettingsFragment fragment;

    public VscRowBuilder(VSCSettingsFragment fragment) {
        this.fragment = fragment;
    }

    public void addRows(SettingsListBuilder listBuilder) {
        VscSettingsState state = fragment.vscSettingsState;
        // With active status off, only the master switch is shown and no rows are added.
        if (!state.vscEnabled) {
            return;
        }
        listBuilder.addToggle(KEY_MESSENGER, fragment.getString(R.string.vsc_settings_on_messenger), state.showOnMessenger);
        listBuilder.addToggle(KEY_FACEBOOK, fragment.getString(R.string.vsc_settings_on_facebook), state.showOnFacebook);
    }
}
