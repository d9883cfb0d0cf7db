/*
 * Binds a six-slot media item layout and hands every slot to MediaItemBinding. It then clears the
 * tag on each of the six resulting views and marks all bindings dirty.
 */
package app.mlite;

import android.view.View;
import android.widget.FrameLayout;

import com.facebook.mig.lite.text.MigConfigurableTextView;
import com.ralteria.mlite.lib.AspectRatioImageView;

public final class MediaPickerItemBinding extends MediaItemBinding {
    public long mDirtyFlags = -1;

    public MediaPickerItemBinding(BindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, null));
    }

    private MediaPickerItemBinding(BindingComponent bindingComponent, View view, Object[] mapBindings) {
        // Argument order is slot 4, 0, 5, 2, 1, 3, which follows MediaItemBinding's parameter
        // types: text, frame, text, image, image, text. It does not follow slot order.
        super(bindingComponent, view, (MigConfigurableTextView) mapBindings[4], (FrameLayout) mapBindings[0], (MigConfigurableTextView) mapBindings[5], (AspectRatioImageView) mapBindings[2], (AspectRatioImageView) mapBindings[1], (MigConfigurableTextView) mapBindings[3]);
        this.titleView.setTag(null);
        this.frame.setTag(null);
        this.subtitleView.setTag(null);
        this.thumbnailView.setTag(null);
        this.iconView.setTag(null);
        this.timeView.setTag(null);
        super.setRootTag(view);
        invalidateAll();
    }
}
