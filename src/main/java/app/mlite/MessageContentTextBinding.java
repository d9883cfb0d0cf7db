/*
 * Binds a plain text message: slot 0 is the root frame kept here and slot 1 is the TextView handed
 * to the holder; both tags are cleared before invalidateAll.
 */
package app.mlite;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class MessageContentTextBinding extends TextMessageHolder {
    public long dirtyFlags = -1L;
    public final FrameLayout rootFrame;

    public MessageContentTextBinding(BindingComponent bo, View view) {
        this(bo, view, BindingRoot.mapBindings(bo, view, 2, null, null));
    }

    private MessageContentTextBinding(BindingComponent bo, View view, Object[] os) {
        super(bo, view, (TextView) os[1]);
        rootFrame = (FrameLayout) os[0];
        rootFrame.setTag(null);
        super.messageText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
