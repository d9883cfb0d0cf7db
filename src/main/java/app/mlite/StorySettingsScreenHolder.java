/*
 * Keeps one StorySettingsFragment in a final field given at construction; it holds nothing else.
 */
package app.mlite;

import com.ralteria.mlite.story.setting.StorySettingsFragment;

public final class StorySettingsScreenHolder {
    public final StorySettingsFragment settingsFragment;

    public StorySettingsScreenHolder(StorySettingsFragment storySettingsFragment) {
        this.settingsFragment = storySettingsFragment;
    }
}
