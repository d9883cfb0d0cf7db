/*
 * Wraps the banner layout's content frame: mapBindings finds one slot in the root views, and the
 * constructor keeps it and marks everything for rebinding.
 */
package app.mlite;

import android.view.View;
import android.widget.FrameLayout;

/** Binding of mig_activity_banner_template: the banner's content frame (slot 0). */
public final class MigActivityBannerTemplateBinding extends ActivityBannerBinding {
    public final FrameLayout content;

    public MigActivityBannerTemplateBinding(BindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, BindingRoot.mapBindings(bindingComponent, roots, 1, null));
    }

    private MigActivityBannerTemplateBinding(BindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Only roots[0] becomes the binding's root, while setRootTags below still gets every root
        // view.
        super(bindingComponent, roots[0]);
        content = (FrameLayout) bindings[0];
        content.setTag(null);
        setRootTags(roots);
        invalidateAll();
    }
}
