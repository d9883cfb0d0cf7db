/*
 * Holds the admin text layout's title and subtitle views: mapBindings finds two slots in the
 * roots, and the private constructor stores them in slot order, clears their tags and marks the
 * binding for rebinding.
 */
package app.mlite;

import android.view.View;

import com.facebook.mig.lite.text.MigConfigurableTextView;

/** Binding of mig_bottom_button_admin_text: the title (slot 0) over the subtitle (slot 1). */
public final class MigBottomButtonAdminTextBinding extends BindingRoot {
    public final MigConfigurableTextView titleView;
    public final MigConfigurableTextView subtitleView;

    public MigBottomButtonAdminTextBinding(BindingComponent bindingComponent, View[] roots) {
        // The 2 is the number of slots read below, title first.
        this(bindingComponent, roots, BindingRoot.mapBindings(bindingComponent, roots, 2, null));
    }

    private MigBottomButtonAdminTextBinding(BindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0]);
        titleView = (MigConfigurableTextView) bindings[0];
        titleView.setTag(null);
        subtitleView = (MigConfigurableTextView) bindings[1];
        subtitleView.setTag(null);
        setRootTags(roots);
        invalidateAll();
    }
}
