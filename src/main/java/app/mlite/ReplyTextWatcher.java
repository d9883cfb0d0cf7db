/*
 * Keeps the send button in step with the reply text. Only onTextChanged acts: it enables and tints
 * the button according to whether the text holds anything but whitespace.
 */
package app.mlite;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageButton;

public final class ReplyTextWatcher implements TextWatcher {
  public final StoryViewerReplyController controller;

  public ReplyTextWatcher(StoryViewerReplyController controller) {
    this.controller = controller;
  }

  @Override
  public void afterTextChanged(Editable editable) {
  }

  @Override
  public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    boolean hasText;
    // Trimming makes whitespace-only input count as empty, so "   " leaves the button disabled and
    // tinted with the disabled color.
    if (charSequence.toString().trim().length() > 0) hasText = true;
    else hasText = false;
    StoryViewerReplyController replyController = this.controller;
    ImageButton sendButton = replyController.sendButton;
    sendButton.setEnabled(hasText);
    int disabledColor = 2131099736;
    int enabledColor = 2131099750;
    // Each change recomputes both the enabled state and the tint from scratch.
    int color = hasText ? enabledColor : disabledColor;
    Context context = replyController.context;
    sendButton.setColorFilter(ColorResolver.getColor(context, color));
  }
}
