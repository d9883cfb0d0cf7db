/*
 * Sends the typed reply as a one-to-one message keyed by the story item's user id, then resets the
 * editor. The parameters carry the text, the story item id as a string and the current time. After
 * sending, a toast shows the viewer header's name, the field is emptied and unfocused, and the
 * editor collapses. The send button is enabled only by ReplyTextWatcher, and only for non-blank
 * text, but the text sent here is untrimmed.
 */
package app.mlite;

import android.text.Editable;
import android.view.View;

import com.ralteria.mlite.common.threadkey.ThreadKey;
import com.ralteria.mlite.components.text.BackPressDelegatingEditText;

public final class SendReplyClickListener implements View.OnClickListener {
  public final StoryViewerReplyController controller;

  public SendReplyClickListener(StoryViewerReplyController controller) {
    this.controller = controller;
  }

  @Override
  public void onClick(View view) {
    ClickLogger.log(view);
    StoryViewerReplyController replyController = this.controller;

    BackPressDelegatingEditText editText = replyController.editText;
    Editable text = editText.getText();
    String textString = text.toString();
    MediaItem threadData = replyController.threadData;
    long userId = threadData.getUserId();
    // For user id 42, the key is created from "ONE_TO_ONE:" and "42".
    ThreadKey threadKey = ThreadKey.create("ONE_TO_ONE:", Long.toString(userId));
    ServiceLocator2 serviceLocator = ServiceLocator2.get();

    SendMessageParamsBuilder builder = new SendMessageParamsBuilder();
    builder.text = textString;
    builder.threadKey = threadKey;
    builder.storyItemId = String.valueOf(threadData.getItemId());
    builder.type = 2;
    builder.status = 0;
    builder.flags = 1114114;
    builder.timestampMs = System.currentTimeMillis();
    serviceLocator.send(new SendMessageParams(builder));
    String name = replyController.viewerState.nameView.getText().toString();
    ToastHelper.show(2131821016, name);
    // The field is emptied before collapseEditor runs, so the preview bar it fills is left blank.
    editText.setText("");
    editText.clearFocus();
    StoryViewerReplyController.collapseEditor(replyController);
  }

}
