/*
 * Binds a two-slot header. Slot 0 is a FrameLayout root kept here as mboundView0, and slot 1 is a
 * MigConfigurableTextView that FrameTextBinding holds as textView.
 */
package app.mlite;

import android.view.View;
import android.widget.FrameLayout;

import com.facebook.mig.lite.text.MigConfigurableTextView;

public final class MediaPickerKeyboardHeaderBinding extends FrameTextBinding {
    public long mDirtyFlags = -1;
    public final FrameLayout mboundView0;

    public MediaPickerKeyboardHeaderBinding(BindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, null));
    }

    private MediaPickerKeyboardHeaderBinding(BindingComponent bindingComponent, View view, Object[] mapBindings) {
        // Only the text view goes to the superclass; the root frame is stored in this class after
        // super returns.
        super(bindingComponent, view, (MigConfigurableTextView) mapBindings[1]);
        this.mboundView0 = (FrameLayout) mapBindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        super.setRootTag(view);
        invalidateAll();
    }
}
