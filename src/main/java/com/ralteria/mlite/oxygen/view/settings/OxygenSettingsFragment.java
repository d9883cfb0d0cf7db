/*
 * A switch change reaches changeCallback, which passes it to the agent when the key matches; the
 * agent stores the choice and republishes it, and bindRows rebuilds the list from a given accepted
 * value.
 */
package com.ralteria.mlite.oxygen.view.settings;

import app.mlite.ObserverOwner;
import app.mlite.PreferenceChangeCallback;
import app.mlite.SettingsListBuilder;

import com.ralteria.mlite.R;
import com.ralteria.mlite.settings.fragment.SettingsFragment;

/** Terms of service settings: one switch for whether they are accepted. */
public final class OxygenSettingsFragment extends SettingsFragment {
    public OxygenSettingsAgent agent;
    public final ObserverOwner owner = new ObserverOwner(this);
    public final PreferenceChangeCallback changeCallback = (key, checked) -> {
        // Changes of other keys, and any change before an agent is set, are dropped.
        if (OxygenSettingsAgent.KEY.equals(key) && agent != null) {
            agent.setAccepted(checked);
        }
    };

    public static void bindRows(OxygenSettingsFragment fragment, boolean accepted) {
        SettingsListBuilder listBuilder = fragment.settingsAdapter.listBuilder;
        listBuilder.clear();
        listBuilder.addToggle(OxygenSettingsAgent.KEY, fragment.getString(R.string.oxygen_settings_tos), accepted);
        listBuilder.items.notifyChanged();
    }
}
