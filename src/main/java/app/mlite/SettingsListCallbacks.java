/*
 * Holds the optional callbacks for a settings list, plus one shared click listener and one shared
 * checked listener. Both listeners are built with this holder, so they read the callback fields
 * when an event arrives rather than at construction.
 */
package app.mlite;

import android.view.View;
import android.widget.CompoundButton;

public final class SettingsListCallbacks {
    public StorySettingsFragmentHolder changeCallback;
    public PreferenceClickCallback clickCallback;
    public PreferenceChangeCallback toggleCallback;
    public final View.OnClickListener clickListener = new ClickRowListener(this);
    public final CompoundButton.OnCheckedChangeListener checkedListener = new SettingsCheckListener(this);
}
