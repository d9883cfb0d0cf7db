/*
 * Binds the send error decoration whose root is a single MigTextView; the class extends
 * BindingRoot directly.
 */
package app.mlite;

import android.view.View;

import com.facebook.mig.lite.text.MigTextView;

public final class MessageDecorationSendErrorBinding extends BindingRoot {
    /**
     * The thread and message are plain public fields that stay null until assigned from outside
     * this class.
     */
    public ThreadCursor thread;
    public MessageItemData message;
    public final MigTextView errorText;
    public long dirtyFlags;

    public MessageDecorationSendErrorBinding(BindingComponent bo, View view) {
        this(bo, view, (MigTextView) BindingRoot.mapBindings(bo, view, 1, null, null)[0]);
    }

    private MessageDecorationSendErrorBinding(BindingComponent bo, View view, MigTextView mappedView) {
        super(bo, view);
        errorText = mappedView;
        dirtyFlags = -1L;
        errorText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
