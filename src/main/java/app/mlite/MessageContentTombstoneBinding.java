/*
 * Binds a layout that is a single TextView: slot 0 is the root itself and is passed straight to
 * the holder.
 */
package app.mlite;

import android.view.View;
import android.widget.TextView;

public final class MessageContentTombstoneBinding extends MessageContentTombstoneHolder {
    public long dirtyFlags = -1L;

    public MessageContentTombstoneBinding(BindingComponent bo, View view) {
        super(bo, view, (TextView) BindingRoot.mapBindings(bo, view, 1, null, null)[0]);
        tombstoneText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
