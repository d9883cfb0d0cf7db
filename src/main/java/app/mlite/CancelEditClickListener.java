/*
 * Cancel tap on the reply editor: logs the click, drops input focus, then collapses the editor
 * through the shared controller.
 */
package app.mlite;

import android.view.View;

public final class CancelEditClickListener implements View.OnClickListener {
  public final StoryViewerReplyController controller;

  public CancelEditClickListener(StoryViewerReplyController controller) {
    this.controller = controller;
  }
  @Override
  public void onClick(View refView)
  {
    ClickLogger.log(refView);
    StoryViewerReplyController replyController = this.controller;
    // Focus is dropped first, so collapseEditor works on a field that is no longer active.
    replyController.editText.clearFocus();
    StoryViewerReplyController.collapseEditor(replyController);
  }
}
