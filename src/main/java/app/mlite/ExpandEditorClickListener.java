/*
 * Opens the reply editor: focuses the input and shows the keyboard, swaps the controls strip for
 * the editor views, applies the editor backgrounds and freezes the story progress bar. It is the
 * counterpart of StoryViewerReplyController.collapseEditor, which undoes the visibility,
 * background and progress changes.
 */
package app.mlite;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

import com.ralteria.mlite.components.progressindicator.HorizontalProgressIndicatorView;
import com.ralteria.mlite.components.text.BackPressDelegatingEditText;

public final class ExpandEditorClickListener implements View.OnClickListener {
  public final StoryViewerReplyController controller;

  public ExpandEditorClickListener(StoryViewerReplyController controller) {
    this.controller = controller;
  }

  @Override
  public void onClick(View refView)
  {
    ClickLogger.log(refView);
    StoryViewerReplyController replyController = this.controller;
    BackPressDelegatingEditText editText = replyController.editText;
    editText.requestFocus();
    KeyboardUtils.showKeyboard(editText);
    // 8 is View.GONE and 0 is View.VISIBLE, so the controls strip hides while the collapsed view
    // and container appear.
    replyController.controlsScrollView.setVisibility(8);
    replyController.collapsedView.setVisibility(0);
    replyController.container.setVisibility(0);
    View editorContainer = replyController.editorContainer;
    Context context = replyController.context;
    AccessibilityCompat.setBackground(editorContainer, ColorResolver.getDrawable(context, 2131231217));
    AccessibilityCompat.setBackground(editText, ColorResolver.getDrawable(context, 2131231218));
    // pause the story progress while typing, keeping the current position
    HorizontalProgressIndicatorView indicatorView = replyController.progressHolder.progressIndicator;
    ValueAnimator animator = indicatorView.animator;
    if (animator != null) {
      animator.cancel();
      // The animated value is read after cancel, so progress keeps the point where the bar
      // stopped. When there is no animator, nothing is paused.
      indicatorView.progress = (Float) indicatorView.animator.getAnimatedValue();
    }
  }

}
