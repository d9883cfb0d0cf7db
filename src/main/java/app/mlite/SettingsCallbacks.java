package app.mlite;

/** Where a settings screen's row taps and switch changes go; each may stay null. */
public final class SettingsCallbacks {
    public StorySettingsFragmentHolder holder;
    public PreferenceClickCallback clickCallback;
    public PreferenceChangeCallback changeCallback;

    public void onClick(String key) {
        if (clickCallback != null) {
            clickCallback.onClick(key);
        }
    }

    public void onToggle(String key, boolean checked) {
        if (changeCallback != null) {
            changeCallback.onToggle(key, checked);
        }
    }
}
