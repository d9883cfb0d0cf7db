/*
 * Opens story settings from the settings row by pushing a StorySettingsFragment under a fixed tag
 * through the fragment controller's manager.
 */
package app.mlite;

import androidx.fragment.app.FragmentManager;

import com.ralteria.mlite.story.setting.StorySettingsFragment;

/** Opens the story settings from its settings row, when the fragment manager allows it. */
public final class StoryClickHandler implements SettingsNavigationCallback {
    public final FragmentController fragmentController;

    public StoryClickHandler(FragmentController fragmentController) {
        this.fragmentController = fragmentController;
    }

    @Override
    public final void openStorySettings() {
        FragmentManager fragmentManager = fragmentController.fragmentManager;
        // If the manager has saved its state or is destroyed, the click is dropped rather than
        // deferred, so no fragment change is attempted then.
        if (!fragmentManager.isStateSaved() && !fragmentManager.isDestroyed()) {
            fragmentController.showFragment(new StorySettingsFragment(), "story_settings_fragment_tag");
        }
    }
}
