/*
 * Holds the story settings state shared by its listeners: selectedValue is the pending choice and
 * savedValue is the last one confirmed by ConfirmDeleteListener. loadSettings creates a page-1
 * load task on first use and runs it. onSettingsClicked either leaves the screen or asks first
 * when there is an unconfirmed choice.
 */
package app.mlite;

import android.content.Context;
import android.view.View;

/**
 * Controls story settings selection state and dialog flows.
 */
public final class StorySettingsController {
  public Context context;
  public StorySettingsScreenHolder dataSource;
  public StoryLoadTask loadTask;
  public final CursorCallback loadCallback = new SettingsLoadCallback(this);
  public FlatSecondaryButtonItem settingsView;
  public final View.OnClickListener clickListener = new SettingsClickListener(this);
  public int savedValue;
  public FragmentController navigator;
  public String entryPoint;
  public int selectedValue;
  public int initialValue;

  public StorySettingsController(Context context, StorySettingsScreenHolder dataSource) {
    this.context = context;
    this.dataSource = dataSource;
  }

  public final void loadSettings() {
    StoryLoadTask task = this.loadTask;
    if (task == null) {
      CursorCallback callback = this.loadCallback;
      // context must be a StoryHostActivity; anything else throws ClassCastException.
      ComposerCallbacks loader = ((StoryHostActivity) this.context).getComposerCallbacks();
      task = new StoryLoadTask(callback, loader, 1);
      this.loadTask = task;
    }
    // The task is created once and reused, so later calls reload with the same callback and page.
    task.load();
  }

  /**
   * Responds to taps on the settings button.
   */
  public final boolean onSettingsClicked() {
    // Example: selected 3 with saved 3 leaves at once; selected 3 with saved 2 shows the dialog;
    // selected 0 always leaves.
    if (this.selectedValue == 0 || this.selectedValue == this.savedValue) {
      FragmentController controller = this.navigator;
      if (controller != null) {
        controller.popTo(StringUtils.concat("StorySettingsFragment", entryPoint), false);
      }
    } else {
      Context ctx = this.context;
      AlertDialogBuilder builder = new DialogBuilder(ctx);
      builder.setTitle(2131821476);
      builder.setMessage(2131821474);
      builder.setPositiveButton(2131821475, new SettingsDialogOkListener(this));
      builder.setNegativeButton(2131821452, null);
      builder.delegate.params.cancelable = true;
      builder.create().show();
    }
    return true;
  }
}
