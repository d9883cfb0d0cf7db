package com.ralteria.mlite.story.archive;

import app.mlite.ArchiveSettingObserver;
import app.mlite.CursorCallback;
import app.mlite.PreferenceChangeCallback;
import app.mlite.StoryArchiveToggleListener;
import app.mlite.StoryLoadTask;

import com.ralteria.mlite.settings.fragment.SettingsFragment;

/**
 * The story archive switch. Its state is shared by every instance; the first load after the
 * screen opens sets it from the stored story settings.
 */
public final class StoryArchiveSettingFragment extends SettingsFragment {
    public static final boolean defaultValue = true;
    public static boolean isStoryArchiveEnabled = defaultValue;

    public boolean pendingUpdate = true;
    public StoryLoadTask storyLoadTask;
    public final CursorCallback cursorCallback = new ArchiveSettingObserver(this);
    public final PreferenceChangeCallback changeCallback = new StoryArchiveToggleListener(this);
}
