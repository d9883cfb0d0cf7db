package app.mlite;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Binding of the mig_popover_fragment layout: the popover's content container (slot 1) and its
 * dismiss button (2); it is stored on the layout's root view.
 */
public final class MigPopoverFragmentBinding extends PopoverBinding {
    public MigPopoverFragmentBinding(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, BindingRoot.mapBindings(bindingComponent, root, 3, null, null));
    }

    private MigPopoverFragmentBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[1], (View) bindings[2]);
        root.setTag(null);
        container.setTag(null);
        dismissButton.setTag(null);
        setRootTag(root);
    }
}
