/*
 * Opens a cancelable confirmation dialog for a settings row. Its positive button runs
 * ConfirmDeleteListener, which submits the selected value and saves it, and its negative button
 * has no listener. A new dialog is built on every tap.
 */
package app.mlite;

import android.content.Context;
import android.view.View;

/**
 * Settings row list item click listener.
 */
public final class SettingsRowClickListener implements View.OnClickListener {
  public final StorySettingsController controller;

  public SettingsRowClickListener(StorySettingsController controller) {
    this.controller = controller;
  }

  @Override
  public final void onClick(View v) {
    ClickLogger.logClick(v);
    StorySettingsController controller = this.controller;
    Context ctx = controller.context;
    AlertDialogBuilder builder = new DialogBuilder(ctx);
    builder.setTitle(2131821372);
    builder.setMessage(2131821371);
    builder.setPositiveButton(2131821453, new ConfirmDeleteListener(controller));
    builder.setNegativeButton(2131821452, null);
    builder.delegate.params.cancelable = true;
    builder.create().show();
  }
}
