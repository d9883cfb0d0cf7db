/*
 * Binds a two-slot glyph message layout: a FrameLayout root in slot 0, kept here as frame, and an
 * MLiteImageView in slot 1 that GlyphMessageHolder holds as glyphView. Both tags are cleared
 * before the root tag is set and all bindings are invalidated.
 */
package app.mlite;

import android.view.View;
import android.widget.FrameLayout;

import com.ralteria.mlite.network.imagelib.widget.MLiteImageView;

public final class MessageContentGlyphBinding extends GlyphMessageHolder {
    public final FrameLayout frame;
    public long mDirtyFlags = -1;

    public MessageContentGlyphBinding(BindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, null));
    }

    private MessageContentGlyphBinding(BindingComponent bindingComponent, View view, Object[] mapBindings) {
        super(bindingComponent, view, (MLiteImageView) mapBindings[1]);
        this.frame = (FrameLayout) mapBindings[0];
        this.frame.setTag(null);
        this.glyphView.setTag(null);
        super.setRootTag(view);
        invalidateAll();
    }
}
