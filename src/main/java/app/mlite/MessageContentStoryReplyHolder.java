/*
 * Keeps the views of a story reply's binding: the reply text, the frame around it, the story's
 * image and the root layout. The subclass hands each one in along with the root view and binding
 * component.
 */
package app.mlite;

import android.view.View;
import android.widget.LinearLayout;

import com.facebook.mig.lite.text.MigTextView;
import com.ralteria.mlite.network.imagelib.widget.MLiteImageView;

/** Base of the binding of the message_content_story_reply_item layout: a reply to a story. */
public abstract class MessageContentStoryReplyHolder extends BindingRoot {
    public final MigTextView replyText;
    public final LinearLayout replyFrame;
    public final MLiteImageView storyImage;
    public final LinearLayout rootLayout;

    protected MessageContentStoryReplyHolder(BindingComponent bindingComponent, View root, MigTextView replyText,
            LinearLayout replyFrame, MLiteImageView storyImage, LinearLayout rootLayout) {
        super(bindingComponent, root);
        this.replyText = replyText;
        this.replyFrame = replyFrame;
        this.storyImage = storyImage;
        this.rootLayout = rootLayout;
    }
}
