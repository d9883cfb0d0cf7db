/*
 * Handles toggles on the story archive settings screen. For the key story_archive_toggle, it
 * stores the new value in a static field on the fragment and passes it to the shared story archive
 * setting; other keys are ignored.
 */
package app.mlite;

import com.ralteria.mlite.story.archive.StoryArchiveSettingFragment;

public final class StoryArchiveToggleListener implements PreferenceChangeCallback {

    public final StoryArchiveSettingFragment fragment;

    public StoryArchiveToggleListener(StoryArchiveSettingFragment storyArchiveSettingFragment) {
        this.fragment = storyArchiveSettingFragment;
    }

    @Override
    public final void onToggle(String key, boolean z) {
        // key must be non-null, since equals is called on it.
        if (key.equals("story_archive_toggle")) {
            StoryArchiveSettingFragment.isStoryArchiveEnabled = z;
            ServiceLocator2.getInstance().storyArchiveSetting.setEnabled(StoryArchiveSettingFragment.isStoryArchiveEnabled);
        }
    }
}
