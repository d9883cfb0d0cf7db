/*
 * Binds a one-slot layout whose slot 0 is a MigSectionHeaderView passed to SectionHeaderBinding.
 * The headerView tag is cleared and all bindings are invalidated.
 */
package app.mlite;

import android.view.View;

import com.facebook.mig.lite.header.MigSectionHeaderView;

public final class MeSettingsSectionHeaderBinding extends SectionHeaderBinding {
    public long mDirtyFlags = -1;

    public MeSettingsSectionHeaderBinding(BindingComponent bindingComponent, View view) {
        super(bindingComponent, view, (MigSectionHeaderView) mapBindings(bindingComponent, view, 1, null, null)[0]);
        this.headerView.setTag(null);
        super.setRootTag(view);
        invalidateAll();
    }
}
