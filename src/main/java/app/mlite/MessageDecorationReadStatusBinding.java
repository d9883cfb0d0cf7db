/*
 * Binds a layout whose single mapped view is the root ImageView; it is passed to the holder as
 * readStatusIcon and its tag is cleared.
 */
package app.mlite;

import android.view.View;
import android.widget.ImageView;

public final class MessageDecorationReadStatusBinding extends MessageDecorationReadStatusHolder {
    public long dirtyFlags = -1L;

    public MessageDecorationReadStatusBinding(BindingComponent bo, View view) {
        super(bo, view, (ImageView) BindingRoot.mapBindings(bo, view, 1, null, null)[0]);
        readStatusIcon.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
