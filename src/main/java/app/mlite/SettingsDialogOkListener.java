/*
 * Runs for the positive button of the dialog shown by onSettingsClicked. It pops back without
 * changing savedValue or submitting anything, and it does nothing when navigator is null.
 */
package app.mlite;

import android.content.DialogInterface;

/**
 * Discards pending settings changes and leaves the settings screen.
 */
public final class SettingsDialogOkListener implements DialogInterface.OnClickListener {
  public final StorySettingsController controller;

  public SettingsDialogOkListener(StorySettingsController controller) {
    this.controller = controller;
  }

  @Override
  public final void onClick(DialogInterface dlg, int id) {
    StorySettingsController controller = this.controller;
    if (controller.navigator != null) {
      // The tag is built exactly as in onSettingsClicked, StorySettingsFragment plus entryPoint,
      // so both paths pop to the same tag.
      controller.navigator.popTo(StringUtils.concat("StorySettingsFragment", controller.entryPoint), false);
    }
  }
}
