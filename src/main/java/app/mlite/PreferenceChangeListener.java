/*
 * Turns toggles in a NotificationSettingsFragment into boolean preference writes through its
 * settings navigator. The toggle key picks the stored key: "light", "sound" and "vibrate" gain a
 * "notification_" prefix, while the other two keep their own names. Keys it does not know are
 * ignored.
 */
package app.mlite;

import android.content.SharedPreferences;

import com.ralteria.mlite.notify.view.settings.NotificationSettingsFragment;

public final class PreferenceChangeListener implements PreferenceChangeCallback {
    public final NotificationSettingsFragment fragment;

    public PreferenceChangeListener(NotificationSettingsFragment notificationSettingsFragment) {
        this.fragment = notificationSettingsFragment;
    }

    @Override
    public final void onToggle(String str, boolean z) {
        SharedPreferences.Editor putBoolean;
        SettingsNavigator settingsNavigator;
        SettingsNavigator settingsNavigator2;
        // A null key throws NullPointerException from the String switch.
        switch (str) {
            case "notification_previews":
                putBoolean = this.fragment.settingsNavigator.prefs.edit().putBoolean("notification_previews", z);
                break;
            // This case applies its write at once and then refreshes the fragment, because its
            // state is shown elsewhere in the screen. It returns early to skip the shared apply.
            case "notifications_in_mlite":
                settingsNavigator = this.fragment.settingsNavigator;
                settingsNavigator.prefs.edit().putBoolean("notifications_in_mlite", z).apply();
                NotificationSettingsFragment.refreshInMliteState(this.fragment);
                return;
            case "light":
                settingsNavigator2 = this.fragment.settingsNavigator;
                putBoolean = settingsNavigator2.prefs.edit().putBoolean("notification_light", z);
                break;
            case "sound":
                settingsNavigator = this.fragment.settingsNavigator;
                putBoolean = settingsNavigator.prefs.edit().putBoolean("notification_sound", z);
                break;
            case "vibrate":
                settingsNavigator2 = this.fragment.settingsNavigator;
                putBoolean = settingsNavigator2.prefs.edit().putBoolean("notification_vibrate", z);
                break;
            default:
                // An unknown key leaves putBoolean unset, so it must return before apply.
                return;
        }
        // Every case that breaks ends here, and apply writes asynchronously.
        putBoolean.apply();
    }
}
