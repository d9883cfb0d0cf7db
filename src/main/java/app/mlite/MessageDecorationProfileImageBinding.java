/*
 * Binds a layout whose single mapped view, slot 0, is the root ProfileImage; it goes to the
 * holder, its tag is cleared and invalidateAll is called.
 */
package app.mlite;

import android.view.View;

import com.ralteria.mlite.profileimage.view.ProfileImage;

public final class MessageDecorationProfileImageBinding extends MessageDecorationProfileImageHolder {
    public long dirtyFlags = -1L;

    public MessageDecorationProfileImageBinding(BindingComponent bo, View view) {
        super(bo, view, (ProfileImage) BindingRoot.mapBindings(bo, view, 1, null, null)[0]);
        profileImage.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
