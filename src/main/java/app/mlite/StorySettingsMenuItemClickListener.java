/*
 * On a click, closes the bottom sheet menu and then has the settings navigator show a new story
 * settings fragment under the tag "StorySettingsFragment".
 */
package app.mlite;

import android.view.View;

import com.facebook.mig.lite.bottomsheet.menu.MigBottomSheetMenu;
import com.ralteria.mlite.story.setting.StorySettingsFragment;

/** Closes the menu and opens the story settings over the viewer. */
public final class StorySettingsMenuItemClickListener implements View.OnClickListener {
    public final MigBottomSheetMenu menu;
    public final SettingsNavigator settingsNavigator;
    public final String storyTag;

    public StorySettingsMenuItemClickListener(MigBottomSheetMenu menu, SettingsNavigator settingsNavigator, String storyTag) {
        this.menu = menu;
        this.settingsNavigator = settingsNavigator;
        this.storyTag = storyTag;
    }

    @Override
    public void onClick(View view) {
        menu.dismissAllowingStateLoss();
        // A fresh fragment is built on every click, and the sheet is dismissed before the
        // navigation starts.
        settingsNavigator.navigateTo(new StorySettingsFragment(), "StorySettingsFragment");
    }
}
