/*
 * Confirms the row dialog. It submits a StoryDeleteRequest carrying the controller's selectedValue
 * through the mailbox session, attaches the background executor and a logging callback, then
 * copies selectedValue into savedValue and disables the settings view.
 */
package app.mlite;

import android.content.DialogInterface;

/**
 * Submits the selected setting value and marks it as saved.
 */
public final class ConfirmDeleteListener implements DialogInterface.OnClickListener {
  public final StorySettingsController controller;

  public ConfirmDeleteListener(StorySettingsController controller) {
    this.controller = controller;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    StorySettingsController settings = this.controller;
    StoryLogger logger = ServiceLocator2.get().logger;
    int deleteId = settings.selectedValue;
    SessionHandle session = MailboxStoriesHolder.getInstance();

    MailboxRequest request = ((MailboxSession) session).callbackHandler;
    FutureResult future = new FutureResult(request);
    request.submit(new StoryDeleteRequest(session, future, deleteId));
    future.setExecutor(BackgroundExecutor.executor);
    future.setCallback(new DeleteLogCallback(logger));

    // Once savedValue equals selectedValue, a later onSettingsClicked leaves at once without
    // asking.
    settings.savedValue = settings.selectedValue;
    settings.settingsView.setEnabled(false);
  }
}
