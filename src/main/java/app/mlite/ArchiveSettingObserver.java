/*
 * Cursor callback that copies the story archive flag from the first loaded row into the settings
 * screen's toggle and commits it. It acts only while the fragment's pendingUpdate flag is set and
 * clears that flag afterwards, so later loads leave the toggle alone until the fragment sets the
 * flag again.
 */
package app.mlite;

import com.ralteria.mlite.settings.fragment.SettingsFragment;
import com.ralteria.mlite.story.archive.StoryArchiveSettingFragment;

public final class ArchiveSettingObserver implements CursorCallback {
    public final StoryArchiveSettingFragment fragment;

    public ArchiveSettingObserver(StoryArchiveSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCursorLoaded(Object result) {
        CursorRow row = (CursorRow) result;
        StoryArchiveSettingFragment fragment = this.fragment;
        if (row.moveToFirst() && fragment.pendingUpdate) {
            row.prepare();
            // Column 2 of the current row holds the flag; it is kept in a static field, so every
            // StoryArchiveSettingFragment sees the same value.
            StoryArchiveSettingFragment.isStoryArchiveEnabled =
                row.cursor.getBoolean(row.getPosition(), 2);
            ((SettingsFragment) fragment).settingsAdapter.toggles.setToggle("story_archive_toggle",
                StoryArchiveSettingFragment.isStoryArchiveEnabled);
            ((SettingsFragment) fragment).settingsAdapter.toggles.store.commit();
            fragment.pendingUpdate = false;
        }
    }

    @Override
    public final void onCursorReset() {
    }
}
