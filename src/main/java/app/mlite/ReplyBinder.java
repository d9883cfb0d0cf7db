/*
 * Binds a story reply into its holder. bindMessage and setReplyState store the message and the
 * reply row, and render, which needs both set first, writes the reply text and then either clears
 * and hides the story image or loads the row's URL into it.
 */
package app.mlite;

import android.net.Uri;
import android.view.View;

import com.ralteria.mlite.network.imagelib.widget.MLiteImageView;

/** Shows a reply to a story: the reply's text, and the story's picture when the row has one. */
public final class ReplyBinder {
    private static final ImageCallerContext CALLER = new ImageCallerContext("story_reply");

    public final MessageContentStoryReplyHolder content;
    public MessageItemData message;
    public ReplyState replyState;

    public ReplyBinder(MessageContentStoryReplyHolder content) {
        this.content = content;
    }

    public void bindMessage(MessageItemData message) {
        this.message = message;
    }

    public void setReplyState(ReplyState replyState) {
        this.replyState = replyState;
    }

    public void render() {
        content.replyText.setText(message.getMessage().getText());
        MLiteImageView storyImage = content.storyImage;
        // A missing row counts the same as a missing URL, so the image is hidden in both cases.
        String url = replyState.row == null ? null : replyState.row.getUrl();
        if (url == null) {
            MLiteImageView.clearRequest(storyImage);
            storyImage.setVisibility(View.GONE);
            return;
        }
        storyImage.setVisibility(View.VISIBLE);
        // Converts the XXLARGE size from dp to pixels; a density of 2 gives twice sizeDp, rounded.
        int sizePx = Math.round(PictureSize.XXLARGE.sizeDp * storyImage.getResources().getDisplayMetrics().density);
        ImageLoadSource.load(new ImageLoadRequest(Uri.parse(url), CALLER, sizePx, sizePx, true, null, null,
                storyImage, storyImage, null));
    }
}
