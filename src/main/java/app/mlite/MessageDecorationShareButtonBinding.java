/*
 * Binds a layout whose root view is a MessageShareButton; the holder constructor takes only the
 * component and view, so the button is kept in this class's own final field.
 */
package app.mlite;

import android.view.View;

import com.ralteria.mlite.threadview.sharebutton.MessageShareButton;

public final class MessageDecorationShareButtonBinding extends MessageDecorationShareButtonHolder {
    public long dirtyFlags = -1L;
    public final MessageShareButton shareButton;

    public MessageDecorationShareButtonBinding(BindingComponent bo, View view) {
        this(bo, view, BindingRoot.mapBindings(bo, view, 1, null, null));
    }

    private MessageDecorationShareButtonBinding(BindingComponent bo, View view, Object[] os) {
        super(bo, view);
        shareButton = (MessageShareButton) os[0];
        shareButton.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
