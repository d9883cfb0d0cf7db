/*
 * Holds one StorySettingsFragment in a final field that is set once at construction.
 */
package app.mlite;

import com.ralteria.mlite.story.setting.StorySettingsFragment;

public final class StorySettingsFragmentHolder {
    public final StorySettingsFragment settingsFragment;

    public StorySettingsFragmentHolder(StorySettingsFragment storySettingsFragment) {
        this.settingsFragment = storySettingsFragment;
    }
}
