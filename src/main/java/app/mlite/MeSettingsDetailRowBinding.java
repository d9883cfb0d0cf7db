/*
 * Binds a one-slot layout. Slot 0 is a MigSmallListItemView handed to SmallListItemBinding, and
 * its tag is cleared before every binding is marked dirty.
 */
package app.mlite;

import android.view.View;

import com.facebook.mig.lite.list.template.small.MigSmallListItemView;

public final class MeSettingsDetailRowBinding extends SmallListItemBinding {
    public long mDirtyFlags = -1;

    public MeSettingsDetailRowBinding(BindingComponent bindingComponent, View view) {
        super(bindingComponent, view, (MigSmallListItemView) mapBindings(bindingComponent, view, 1, null, null)[0]);
        this.itemView.setTag(null);
        super.setRootTag(view);
        invalidateAll();
    }
}
