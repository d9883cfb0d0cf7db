package com.ralteria.mlite.notify.view.settings;

import android.content.SharedPreferences;
import android.text.format.DateUtils;

import app.mlite.NotificationPrefs;
import app.mlite.PreferenceChangeCallback;
import app.mlite.PreferenceChangeListener;
import app.mlite.PreferenceClickCallback;
import app.mlite.PreferenceClickListener;
import app.mlite.SettingsListBuilder;
import app.mlite.SettingsNavigator;
import app.mlite.SharedPrefsHolder;

import com.ralteria.mlite.R;
import com.ralteria.mlite.settings.fragment.SettingsFragment;

/**
 * Notification settings: the master switch (turning it off mutes for a chosen time) and the
 * switches for in-app notifications, previews, light, sound and vibration, and a row that opens
 * the system's notification settings of the app.
 */
public final class NotificationSettingsFragment extends SettingsFragment {
    public SettingsNavigator settingsNavigator;
    public SharedPrefsHolder prefsHolder;
    public final NotificationPrefs notificationPrefs = new NotificationPrefs(this);
    public final PreferenceClickCallback clickCallback = new PreferenceClickListener(this);
    public final PreferenceChangeCallback changeCallback = new PreferenceChangeListener(this);

    /** Shows the master switch and the rows as the stored preferences say. */
    public static void bindRows(NotificationSettingsFragment fragment) {
        refreshMuteState(fragment);
        SharedPreferences prefs = fragment.settingsNavigator.prefs;
        SettingsListBuilder listBuilder = fragment.settingsAdapter.listBuilder;
        listBuilder.clear();
        boolean inMlite = prefs.getBoolean("notifications_in_mlite", true);
        listBuilder.addToggle("notifications_in_mlite", fragment.getString(R.string.notification_settings_in_app), inMlite);
        listBuilder.addToggle("notification_previews", fragment.getString(R.string.notification_settings_previews),
                prefs.getBoolean("notification_previews", true));
        // Light, sound and vibration only apply while the app shows notifications itself.
        if (inMlite) {
            listBuilder.addToggle("light", fragment.getString(R.string.notification_settings_light),
                    prefs.getBoolean("notification_light", true));
            listBuilder.addToggle("sound", fragment.getString(R.string.notification_settings_sound),
                    prefs.getBoolean("notification_sound", true));
            listBuilder.addToggle("vibrate", fragment.getString(R.string.notification_settings_vibrate),
                    prefs.getBoolean("notification_vibrate", true));
        }
        listBuilder.addLink("manage_notifications", fragment.getString(R.string.notification_settings_manage));
        listBuilder.items.notifyChanged();
    }

    /** Sets the master switch, with the end of the mute as its subtitle while muted. */
    public static void refreshMuteState(NotificationSettingsFragment fragment) {
        SharedPreferences preferences = fragment.prefsHolder.preferences;
        boolean on = preferences.getBoolean("notifications_on", true);
        fragment.titleBar.setMasterSwitchTitle(fragment.getString(R.string.notification_settings_master));
        fragment.titleBar.setMasterSwitchOn(on);
        long muteUntil = preferences.getLong("notifications_mute_until", 0L);
        CharSequence subtitle = null;
        if (!on && muteUntil > System.currentTimeMillis()) {
            subtitle = fragment.getString(R.string.notification_settings_muted_until,
                    DateUtils.formatDateTime(fragment.getContext(), muteUntil,
                            DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE));
        }
        fragment.titleBar.setMasterSwitchSubtitle(subtitle);
    }

    /** The in-app switch decides which other rows show, so the rows are built again. */
    public static void refreshInMliteState(NotificationSettingsFragment fragment) {
        bindRows(fragment);
    }
}
