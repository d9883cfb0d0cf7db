/*
 * Reacts to focus changes on the reply field: whenever the field reports that it has focus, the
 * controller's collapseEditor runs, and losing focus does nothing here.
 */
package app.mlite;

import com.ralteria.mlite.components.text.BackPressDelegatingEditText;

public final class ReplyFocusChangeListener implements EditTextFocusListener {
  public final StoryViewerReplyController controller;

  public ReplyFocusChangeListener(StoryViewerReplyController controller) {
    this.controller = controller;
  }

  @Override
  public void onFocusChanged(BackPressDelegatingEditText editText) {
    if (editText.hasFocus()) {
      StoryViewerReplyController.collapseEditor(this.controller);
    }
  }

}
