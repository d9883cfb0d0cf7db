/*
 * Logs the tap, then hands it to StorySettingsController.onSettingsClicked, which decides whether
 * to leave at once or ask first; its boolean result is ignored.
 */
package app.mlite;

import android.view.View;

/**
 * Settings button click listener.
 */
public final class SettingsClickListener implements View.OnClickListener {
  public final StorySettingsController controller;

  public SettingsClickListener(StorySettingsController controller) {
    this.controller = controller;
  }

  @Override
  public final void onClick(View v) {
    ClickLogger.logClick(v);
    controller.onSettingsClicked();
  }
}
