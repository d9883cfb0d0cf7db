/*
 * Opens the "profile_preferences" store once, when the class is first loaded.
 */
package app.mlite;

public final class ProfilePreferencesHolder {
    public static final ConfigStore profilePreferences = PreferencesFactory.getInstance().getStore("profile_preferences");
}
