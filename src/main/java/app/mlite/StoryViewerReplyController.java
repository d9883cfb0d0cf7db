/*
 * Drives the reply bar under a story. It looks up the editor, send button, preview and emoji views
 * under the root view, builds one listener of each kind pointing back at itself, and fills the
 * emoji row with reaction buttons. ExpandEditorClickListener opens the editor. Cancel, send and
 * the focus listener all end in collapseEditor, which hides the keyboard, restores the controls
 * strip and copies the typed text into the preview. Typing toggles the send button, and emoji taps
 * send reactions for threadData's item.
 */
package app.mlite;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ralteria.mlite.components.text.BackPressDelegatingEditText;
import com.ralteria.mlite.story.plugins.viewer.storyviewercontrolsoverlay.StoryViewerHorizontalScrollView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class StoryViewerReplyController {
  public final StoryViewerHorizontalScrollView controlsScrollView;

  public final View collapsedView;

  public final TextView previewText;

  public final ReplyControllerRef controllerRef = new ReplyControllerRef(this);

  public final View.OnClickListener cancelClickListener = new CancelEditClickListener(this);

  public final ProgressIndicatorHolder progressHolder;

  public final View container;

  public final Context context;

  public final BackPressDelegatingEditText editText;

  public final ImageButton sendButton;

  public final View editorContainer;

  public final MediaItem threadData;

  public final InputHelper inputHelper;

  public final ViewGroup emojiContainer;

  public final View rootView;

  /**
   * Each listener is created once per controller and reused on every event.
   */
  public final TextWatcher textWatcher = new ReplyTextWatcher(this);

  public final ScrollChangeListener scrollListener = new ProgressIndicatorListener(this);

  public final StoryViewerFragmentState viewerState;

  public final View.OnClickListener expandClickListener = new ExpandEditorClickListener(this);

  public final EditTextFocusListener focusChangeListener = new ReplyFocusChangeListener(this);

  public final View.OnClickListener sendClickListener = new SendReplyClickListener(this);

  // Code points of the quick reaction emojis
  public static final List REACTION_EMOJIS;

   static {
    Integer[] numbers = new Integer[]{
            10084, 128518, 128558,
            128546, 128544, 128077
    };

    List<Integer> temp = Arrays.asList(numbers);
    // Wrapping the list in unmodifiableList makes the shared static list read-only for all
    // controllers.
    REACTION_EMOJIS = Collections.unmodifiableList(temp);
  }

  /**
   * Although it is declared after the static block, this field is still initialized before the
   * constructor body runs, so it is ready when the constructor passes it to createReactionButtons.
   */
  public final View.OnClickListener emojiClickListener = new EmojiClickListener2(this);

  public StoryViewerReplyController(Context context, View rootView,
                                    View container, MediaItem threadData,
                                    ProgressIndicatorHolder progressIndicatorHolder,
                                    StoryViewerFragmentState fragmentState, InputHelper inputHelper) {

    this.context = context;
    this.rootView = rootView;
    this.threadData = threadData;
    this.container = container;
    this.progressHolder = progressIndicatorHolder;
    this.viewerState = fragmentState;
    this.inputHelper = inputHelper;

    // All views are looked up under rootView, so its layout must contain each of these ids.
    this.editorContainer = rootView.findViewById(R.id.story_viewer_reply_bar);
    this.editText = (BackPressDelegatingEditText) rootView.findViewById(R.id.story_viewer_input_text);
    this.sendButton = (ImageButton) rootView.findViewById(R.id.story_viewer_send_reply_button);
    this.collapsedView = rootView.findViewById(R.id.story_viewer_reply_collapsed_view);
    this.controlsScrollView = (StoryViewerHorizontalScrollView) rootView.findViewById(R.id.story_viewer_controls_scroll_view);
    this.previewText = (TextView) rootView.findViewById(R.id.story_viewer_reply_preview_bar);
    this.emojiContainer = (ViewGroup) rootView.findViewById(R.id.story_viewer_emoji_container);

    List<Integer> selectedEmojis = REACTION_EMOJIS;
    ViewGroup emojiContainer = this.emojiContainer;
    View.OnClickListener emojiClickListener = this.emojiClickListener;
    ReactionButtonFactory.createReactionButtons(selectedEmojis, emojiContainer, emojiClickListener);
  }

  public static void collapseEditor(StoryViewerReplyController replyController) {
    BackPressDelegatingEditText textView = replyController.editText;
    // The keyboard is hidden first, reversing showKeyboard from the expand listener.
    KeyboardUtils.hideKeyboard(textView);
    View container = replyController.editorContainer;
    container.setPadding(0, 0, 0, 0);
    StoryViewerHorizontalScrollView scrollView = replyController.controlsScrollView;
    scrollView.setVisibility(View.VISIBLE);
    replyController.collapsedView.setVisibility(View.GONE);
    replyController.container.setVisibility(View.GONE);
    String text = replyController.editText.getText().toString();
    String trimmed = text.trim();
    if (trimmed.length() == 0) {
      replyController.previewText.setText("");
    }
    TextView previewText = replyController.previewText;
    // The preview may span the strip's width less the left padding on both sides: a 1080 px strip
    // with 24 px padding gives 1032 px.
    int width = (int)((scrollView.getWidth() - (previewText.getPaddingLeft() * 2)));
    previewText.setMaxWidth(width);
    Editable editable = replyController.editText.getText();
    // The preview shows the raw Editable, so leading and trailing spaces carry over.
    previewText.setText(editable);
    Context editorContext = container.getContext();
    int backgroundColorRes = 2131099806;
    int color = ColorResolver.getColor(editorContext, backgroundColorRes);
    Drawable drawable = new ColorDrawable(color);
    // The plain color background replaces the drawable set when the editor expanded.
    AccessibilityCompat.setBackground(container, drawable);
    // The method ends by resetting the progress indicator that the expand listener paused.
    replyController.progressHolder.progressIndicator.reset();
  }

}
