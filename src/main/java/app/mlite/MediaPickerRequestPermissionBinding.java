/*
 * Binds the four-slot permission request layout: a LinearLayout container in slot 0 and three text
 * views in slots 1 to 3, passed to ComposerTextColorStyler. All four tags are then cleared and
 * every binding is invalidated.
 */
package app.mlite;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.mig.lite.text.MigConfigurableTextView;

public final class MediaPickerRequestPermissionBinding extends ComposerTextColorStyler {
    public final LinearLayout container;
    public long mDirtyFlags = -1;

    public MediaPickerRequestPermissionBinding(BindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, null));
    }

    private MediaPickerRequestPermissionBinding(BindingComponent bindingComponent, View view, Object[] mapBindings) {
        // Arguments go in the order slot 2, slot 3, slot 1. Slot 3 is cast to a plain TextView,
        // unlike the two MigConfigurableTextViews.
        super(bindingComponent, view, (MigConfigurableTextView) mapBindings[2], (TextView) mapBindings[3], (MigConfigurableTextView) mapBindings[1]);
        this.container = (LinearLayout) mapBindings[0];
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.bodyView.setTag(null);
        this.subtitleView.setTag(null);
        super.setRootTag(view);
        invalidateAll();
    }
}
