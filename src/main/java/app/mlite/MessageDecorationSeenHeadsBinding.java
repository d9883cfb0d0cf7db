/*
 * Binds the seen heads decoration: slot 0 is the root LinearLayout and slot 1 a TextView. Both go
 * to the holder, their tags are cleared and invalidateAll is called.
 */
package app.mlite;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class MessageDecorationSeenHeadsBinding extends MessageDecorationSeenHeadsHolder {
    public long dirtyFlags = -1L;

    public MessageDecorationSeenHeadsBinding(BindingComponent bo, View view) {
        this(bo, view, BindingRoot.mapBindings(bo, view, 2, null, null));
    }

    private MessageDecorationSeenHeadsBinding(BindingComponent bo, View view, Object[] os) {
        super(bo, view, (LinearLayout) os[0], (TextView) os[1]);
        seenHeadsLayout.setTag(null);
        seenText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
