/*
 * Binds a one-slot layout whose only view, slot 0, is a MigConfigurableTextView kept as textView.
 * The public constructor extracts it and the private one stores it.
 */
package app.mlite;

import android.view.View;

import com.facebook.mig.lite.text.MigConfigurableTextView;

public final class MediaPickerEditButtonBinding extends BindingRoot {
    public long mDirtyFlags;
    public final MigConfigurableTextView textView;

    public MediaPickerEditButtonBinding(BindingComponent bindingComponent, View view) {
        this(bindingComponent, view, (MigConfigurableTextView) mapBindings(bindingComponent, view, 1, null, null)[0]);
    }

    private MediaPickerEditButtonBinding(BindingComponent bindingComponent, View view, MigConfigurableTextView migConfigurableTextView) {
        super(bindingComponent, view);
        // -1 sets all 64 bits of the flag word, so every binding starts out pending before
        // invalidateAll runs.
        this.mDirtyFlags = -1;
        this.textView = migConfigurableTextView;
        this.textView.setTag(null);
        super.setRootTag(view);
        invalidateAll();
    }
}
