/*
 * Holds the secondary bottom button layout's admin text and its two buttons: three slots from
 * mapBindings, kept in order, tags cleared, then a full rebind requested.
 */
package app.mlite;

import android.view.View;
import android.widget.Button;

import com.facebook.mig.lite.bottombutton.MigBottomButtonAdminText;

/** Binding of mig_secondary_bottom_button: the admin text (slot 0) and two buttons (slots 1, 2). */
public final class MigSecondaryBottomButtonBinding extends BindingRoot {
    public final MigBottomButtonAdminText adminText;
    public final Button cta1;
    public final Button cta2;

    public MigSecondaryBottomButtonBinding(BindingComponent bindingComponent, View[] roots) {
        // Three slots: admin text, cta1 and cta2, read as bindings[0] to bindings[2].
        this(bindingComponent, roots, BindingRoot.mapBindings(bindingComponent, roots, 3, null));
    }

    private MigSecondaryBottomButtonBinding(BindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0]);
        adminText = (MigBottomButtonAdminText) bindings[0];
        adminText.setTag(null);
        cta1 = (Button) bindings[1];
        cta1.setTag(null);
        cta2 = (Button) bindings[2];
        cta2.setTag(null);
        // Runs after every slot view is stored and untagged, and before invalidateAll asks for
        // binding.
        setRootTags(roots);
        invalidateAll();
    }
}
