/*
 * Binds the two-button popover layout: mapBindings finds six slots under one root, slots 1 to 5 go
 * to the parent constructor and slot 0 to content, and every view's tag is cleared before a full
 * rebind.
 */
package app.mlite;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.facebook.mig.lite.facepile.MigFacepileView;
import com.facebook.mig.lite.text.MigTextView;

/**
 * Binding of mig_popover_with_two_buttons: the content column (slot 0), the facepile (1), title
 * (2), body (3), primary button (4) and secondary button (5).
 */
public final class MigPopoverWithTwoButtonsBinding extends TwoButtonsPopoverBinding {
    public final LinearLayout content;

    public MigPopoverWithTwoButtonsBinding(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, BindingRoot.mapBindings(bindingComponent, root, 6, null, null));
    }

    private MigPopoverWithTwoButtonsBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 5 pass to the parent, which owns those fields; the tag clearing below reads
        // them back from it.
        super(bindingComponent, root, (MigFacepileView) bindings[1], (MigTextView) bindings[2],
                (MigTextView) bindings[3], (Button) bindings[4], (Button) bindings[5]);
        content = (LinearLayout) bindings[0];
        content.setTag(null);
        facepile.setTag(null);
        titleView.setTag(null);
        bodyView.setTag(null);
        primaryButton.setTag(null);
        secondaryButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
