/*
 * Flipping the contacts switch goes through changeCallback to a contact upload settings plugin,
 * while preferenceListener rebuilds the one-row list whenever the stored flag changes, so the
 * switch follows the store whichever side changed it; bindRows reads preferences, so that field
 * must be set before it runs.
 */
package com.ralteria.mlite.peoplesettings.view;

import android.content.SharedPreferences;
import android.os.Bundle;

import app.mlite.ContactUploadSettings;
import app.mlite.ContactUploadSettingsUpdater;
import app.mlite.ExperienceRegistry;
import app.mlite.PeopleSettingsRow;
import app.mlite.PreferenceChangeCallback;
import app.mlite.PreferenceClickCallback;
import app.mlite.SettingsListBuilder;

import com.ralteria.mlite.R;
import com.ralteria.mlite.settings.fragment.SettingsFragment;

/**
 * People settings: the switch for uploading the phone's contacts ("people_ccu_on"), turned as the
 * contact upload prompt turns it (ContactUploadSettingsUpdater).
 */
public final class PeopleSettingsFragment extends SettingsFragment {
    public static final String KEY_CCU = "people_ccu_on";

    public Bundle settingsData;
    public PeopleSettingsRow row;
    public SharedPreferences preferences;
    public PreferenceClickCallback clickCallback;
    public final PreferenceChangeCallback changeCallback = (key, checked) -> {
        if (KEY_CCU.equals(key)) {
            // A plugin is looked up for each change, with the fragment's context as its only
            // constructor argument.
            ContactUploadSettings settings = (ContactUploadSettings) ExperienceRegistry.createPluginForInterface("com_facebook_mlite_ccu_plugins_interfaces_contactuploadsettings_ContactUploadSettingsInterfaceSpec", "CcuSetting", new Object[]{requireContext()});
            new ContactUploadSettingsUpdater(settings).setUploadEnabled(checked);
        }
    };
    public final SharedPreferences.OnSharedPreferenceChangeListener preferenceListener = (prefs, key) -> {
        // bindRows needs the fragment attached for getString, so changes arriving after it is
        // detached are skipped.
        if (KEY_CCU.equals(key) && isAdded()) {
            bindRows(this);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty bundle keeps settingsData non-null when no arguments were given.
        settingsData = getArguments() != null ? getArguments() : new Bundle();
    }

    @Override
    public void onDestroyView() {
        if (preferences != null) {
            // Unregistering here stops store changes from rebuilding the list of a view that is
            // gone.
            preferences.unregisterOnSharedPreferenceChangeListener(preferenceListener);
        }
        super.onDestroyView();
    }

    public static void bindRows(PeopleSettingsFragment fragment) {
        SettingsListBuilder listBuilder = fragment.settingsAdapter.listBuilder;
        listBuilder.clear();
        // A missing flag reads as off.
        listBuilder.addToggle(KEY_CCU, fragment.getString(R.string.people_settings_ccu), fragment.preferences.getBoolean(KEY_CCU, false));
        listBuilder.items.notifyChanged();
    }
}
