/*
 * Binds a sticker message: it maps two views from the inflated layout, the frame at slot 0 and the
 * image at slot 1, with no includes or id table.
 */
package app.mlite;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public final class MessageContentStickerBinding extends MessageContentStickerHolder {
    /**
     * Starts with every bit set, so the first binding pass treats everything as pending.
     */
    public long dirtyFlags = -1L;
    public final FrameLayout rootFrame;

    public MessageContentStickerBinding(BindingComponent bo, View view) {
        this(bo, view, BindingRoot.mapBindings(bo, view, 2, null, null));
    }

    private MessageContentStickerBinding(BindingComponent bo, View view, Object[] os) {
        super(bo, view, (ImageView) os[1]);
        rootFrame = (FrameLayout) os[0];
        rootFrame.setTag(null);
        stickerImage.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
