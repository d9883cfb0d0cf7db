/*
 * Binds a three-slot header layout: a RelativeLayout root in slot 0, with title and subtitle
 * MigConfigurableTextViews in slots 1 and 2. The public constructor maps the slots and the private
 * one assigns them to fields, clears each view's tag and invalidates all bindings.
 */
package app.mlite;

import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.mig.lite.text.MigConfigurableTextView;

public final class MediaPickerInCameraHeaderBinding extends BindingRoot {
    public long mDirtyFlags;
    public final RelativeLayout root;
    public final MigConfigurableTextView subtitleView;
    public final MigConfigurableTextView titleView;

    public MediaPickerInCameraHeaderBinding(BindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, null));
    }

    private MediaPickerInCameraHeaderBinding(BindingComponent bindingComponent, View view, Object[] mapBindings) {
        super(bindingComponent, view);
        // Slot 1 becomes titleView and slot 2 becomes subtitleView, so swapping these indices
        // would swap the two texts.
        MigConfigurableTextView migConfigurableTextView = (MigConfigurableTextView) mapBindings[1];
        MigConfigurableTextView migConfigurableTextView2 = (MigConfigurableTextView) mapBindings[2];
        RelativeLayout relativeLayout = (RelativeLayout) mapBindings[0];
        this.mDirtyFlags = -1;
        this.titleView = migConfigurableTextView;
        this.titleView.setTag(null);
        this.subtitleView = migConfigurableTextView2;
        this.subtitleView.setTag(null);
        this.root = relativeLayout;
        this.root.setTag(null);
        super.setRootTag(view);
        invalidateAll();
    }
}
