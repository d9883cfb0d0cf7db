package app.mlite;

import com.ralteria.mlite.StartupTasksOnBackgroundThread;

/**
 * Keeps the signed-in user's profile (id, name, picture URL and flags) in the
 * "profile_preferences" store; "profile_id" is present only while a profile is saved. A saved
 * profile goes with the session into the device account (StartupTasksOnBackgroundThread).
 */
public final class CurrentUserStore {
    private CurrentUserStore() {
    }

    private static ConfigStore store() {
        return SharedPrefsProvider.getStore("profile_preferences");
    }

    public static void save(CurrentUser user) {
        PrefsEditor editor = store().edit();
        editor.putString("profile_id", user.id);
        editor.putString("profile_name", user.label);
        editor.putString("profile_picture_url", user.value);
        editor.putBoolean("profile_flag_enabled", user.isEnabled);
        editor.putBoolean("profile_flag_visible", user.isVisible);
        editor.putBoolean("profile_flag_default", user.isDefault);
        editor.commit();
        BackgroundExecutors.executor.execute(new StartupTasksOnBackgroundThread());
    }

    /** The saved profile, or null when there is none. */
    public static CurrentUser load() {
        ConfigStore store = store();
        String id = store.getString("profile_id", null);
        if (id == null) {
            return null;
        }
        return new CurrentUser(id, store.getString("profile_name", null),
            store.getString("profile_picture_url", null),
            store.getBoolean("profile_flag_enabled", false),
            store.getBoolean("profile_flag_visible", false),
            store.getBoolean("profile_flag_default", false));
    }
}
