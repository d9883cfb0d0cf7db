/*
 * Binds text paired with an XMA card: the root frame, layout and text view are mapped directly,
 * while the card comes from an included layout whose binding is registered as a contained child.
 */
package app.mlite;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class MessageContentXmaWithTextBinding extends XmaMessageBinding {
    public static final IncludedLayouts sIncludes = new IncludedLayouts(4);
    public long dirtyFlags = -1L;
    public final FrameLayout rootFrame;
    public final MessageContentXmaHolder xmaBinding;

    static {
        // The view at slot 1 includes the message_content_xma layout, and that layout's binding is
        // stored in slot 3.
        sIncludes.setIncludes(1, new String[]{"message_content_xma"}, new int[]{3}, new int[]{2131493058});
    }

    public MessageContentXmaWithTextBinding(BindingComponent bo, View view) {
        this(bo, view, BindingRoot.mapBindings(bo, view, 4, sIncludes, null));
    }

    private MessageContentXmaWithTextBinding(BindingComponent bo, View view, Object[] os) {
        super(bo, view, (TextView) os[2], (LinearLayout) os[1]);
        rootFrame = (FrameLayout) os[0];
        rootFrame.setTag(null);
        xmaBinding = (MessageContentXmaHolder) os[3];
        // Registration uses the object read from slot 3, so the field must be assigned before this
        // call.
        setContainedBinding(xmaBinding);
        super.messageText.setTag(null);
        super.layout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
