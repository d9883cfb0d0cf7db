/*
 * Routes a tapped story-settings preference key to a screen through the fragment's controller
 * navigator. The blocked-audience and muted-audience keys open a PeoplePickerFragment with a
 * participant_type argument. The two archive keys open their archive fragments. Any other key only
 * logs a warning.
 */
package app.mlite;

import android.os.Bundle;

import com.ralteria.mlite.peoplepicker.fragment.PeoplePickerFragment;
import com.ralteria.mlite.story.archive.StoryArchiveFragment;
import com.ralteria.mlite.story.archive.StoryArchiveSettingFragment;
import com.ralteria.mlite.story.setting.StorySettingsFragment;

public final class StorySettingsClickListener implements PreferenceClickCallback {
    public final StorySettingsFragment fragment;

    public StorySettingsClickListener(StorySettingsFragment storySettingsFragment) {
        this.fragment = storySettingsFragment;
    }

    @Override
    public final void onClick(String key) {
        StorySettingsController storySettingsController = this.fragment.controller;
        // A null key throws NullPointerException on the first equals call, before any navigation
        // happens.
        if (!(key.equals("key_blocked_audience") || key.equals("key_muted_audience"))) {
            if (key.equals("key_archive_setting")) {
                StoryArchiveSettingFragment storyArchiveSettingFragment = new StoryArchiveSettingFragment();
                storySettingsController.navigator.navigateTo(storyArchiveSettingFragment, "StoryArchiveSettingFragment");
                return;
            } else if (key.equals("key_archive_content")) {
                StoryArchiveFragment storyArchiveFragment = new StoryArchiveFragment();
                storySettingsController.navigator.navigateTo(storyArchiveFragment, "StoryArchiveFragment");
                return;
            } else {
                Logger.warn("StorySettingsAgent", "invalid key in SettingsFragment");
                return;
            }
        }
        // The muted key gives participant_type 3 and the blocked key gives 2. The picker is
        // created and navigated under the same StorySettingParticipantListAgentKey string.
        int i = key.equals("key_muted_audience") ? 3 : 2;
        Bundle bundle = new Bundle();
        bundle.putInt("participant_type", i);
        PeoplePickerFragment newInstance = PeoplePickerFragment.newInstance("StorySettingParticipantListAgentKey", bundle);
        storySettingsController.navigator.navigateTo(newInstance, "StorySettingParticipantListAgentKey");
    }
}
