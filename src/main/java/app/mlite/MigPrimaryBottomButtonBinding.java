/*
 * Holds the primary bottom button layout's admin text and call-to-action button: two slots from
 * mapBindings, stored in order, tags cleared, roots tagged and a rebind requested.
 */
package app.mlite;

import android.view.View;
import android.widget.Button;

import com.facebook.mig.lite.bottombutton.MigBottomButtonAdminText;

/** Binding of mig_primary_bottom_button: the admin text (slot 0) and the button (slot 1). */
public final class MigPrimaryBottomButtonBinding extends BindingRoot {
    public final MigBottomButtonAdminText adminText;
    public final Button cta;

    public MigPrimaryBottomButtonBinding(BindingComponent bindingComponent, View[] roots) {
        // The slot count 2 matches bindings[0] and bindings[1] read below.
        this(bindingComponent, roots, BindingRoot.mapBindings(bindingComponent, roots, 2, null));
    }

    private MigPrimaryBottomButtonBinding(BindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Only the first root view becomes this binding's root.
        super(bindingComponent, roots[0]);
        adminText = (MigBottomButtonAdminText) bindings[0];
        adminText.setTag(null);
        cta = (Button) bindings[1];
        cta.setTag(null);
        setRootTags(roots);
        invalidateAll();
    }
}
