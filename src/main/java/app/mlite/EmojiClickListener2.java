/*
 * Sends a quick emoji reaction for the current story item when a reaction button is tapped. A
 * SendReactionTask runs on the background task executor, and its result is delivered on the UI
 * thread to a ReactionListener built from the logger and the item id. The toast appears right away
 * and does not wait for that result.
 */
package app.mlite;

import android.view.View;

public final class EmojiClickListener2 implements View.OnClickListener {
  public final StoryViewerReplyController controller;

  public EmojiClickListener2(StoryViewerReplyController controller) {
    this.controller = controller;
  }

  @Override
  public void onClick(View refView) {
    ClickLogger.log(refView);
    // the button's tag holds the emoji code point
    Object tag = refView.getTag();
    // A tag that is not an Integer fails the cast, and code points above 0xFFFF become a two-char
    // surrogate pair.
    char[] chars = Character.toChars(((Integer) tag).intValue());
    String emojiText = String.valueOf(chars);
    StoryViewerReplyController replyController = this.controller;
    ServiceLocator2 serviceLocator = ServiceLocator2.get();
    StoryLogger storyLogger = serviceLocator.logger;
    MediaItem threadData = replyController.threadData;
    long itemId = threadData.getItemId();
    WorkerContext workerContext = BackgroundExecutor.get();
    TaskExecutor taskExecutor = ((WorkerContextImpl) workerContext).executor;
    FutureResult futureResult = new FutureResult(taskExecutor);
    taskExecutor.execute(new SendReactionTask(workerContext, futureResult, itemId, emojiText));
    // Callbacks are routed to the UI thread executor before the listener is attached.
    futureResult.setCallbackExecutor(UiThreadExecutor.INSTANCE);
    futureResult.addListener(new ReactionListener(storyLogger, itemId));
    String user = replyController.viewerState.nameView.getText().toString();
    int titleId = 2131821017;
    ToastHelper.show(titleId, emojiText, user);
  }

}
