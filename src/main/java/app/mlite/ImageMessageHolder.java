/*
 * Holds the views of a photo or video message layout, built once per layout, along with the thread
 * and message it shows. The constructor takes every view and both included progress bindings as
 * given and keeps them in final fields. Only thread and message change later. Subclasses fill in
 * the binding work, since the class is abstract.
 */
package app.mlite;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralteria.mlite.network.imagelib.widget.MLiteImageView;

/**
 * Binding of message_content_preview: a photo or video message with its caption, label, badge,
 * info line and transfer progress; bound to the thread and the message item.
 */
public abstract class ImageMessageHolder extends BindingRoot {
    public final ProgressM4Binding progressM4;
    public final ProgressWithCancelBinding progressWithCancel;
    public final TextView infoTextView;
    public final MLiteImageView imageView;
    public final TextView captionTextView;
    public final RelativeLayout contentLayout;
    public final FrameLayout mediaFrame;
    public final LinearLayout badgeView;
    public final ImageView previewIcon;
    public final TextView labelTextView;
    /**
     * Unlike the views, these two are mutable and start null until the holder is bound to a thread
     * and a message item.
     */
    public ThreadCursor thread;
    public MessageItemData message;

    protected ImageMessageHolder(BindingComponent bindingComponent, View root, ProgressM4Binding progressM4,
            ProgressWithCancelBinding progressWithCancel, TextView infoTextView, MLiteImageView imageView,
            TextView captionTextView, RelativeLayout contentLayout, FrameLayout mediaFrame, LinearLayout badgeView,
            ImageView previewIcon, TextView labelTextView) {
        super(bindingComponent, root);
        this.progressM4 = progressM4;
        // Each included progress binding goes to setContainedBinding right after it is stored,
        // before the plain view references are assigned.
        setContainedBinding(progressM4);
        this.progressWithCancel = progressWithCancel;
        setContainedBinding(progressWithCancel);
        this.infoTextView = infoTextView;
        this.imageView = imageView;
        this.captionTextView = captionTextView;
        this.contentLayout = contentLayout;
        this.mediaFrame = mediaFrame;
        this.badgeView = badgeView;
        this.previewIcon = previewIcon;
        this.labelTextView = labelTextView;
    }
}
