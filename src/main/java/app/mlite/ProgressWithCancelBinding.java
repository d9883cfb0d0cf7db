package app.mlite;

import android.view.View;

/** Binding of layout_progress_with_cancel: the upload/download progress of a message with a cancel button. */
public abstract class ProgressWithCancelBinding extends BindingRoot {
    /** The message whose transfer this indicator shows and cancels. */
    public MessageItemData message;

    protected ProgressWithCancelBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public void setMessage(MessageItemData message) {
        this.message = message;
    }
}
