package app.mlite;

import android.view.View;

/** Binding of the mig_popover_fragment layout: it holds the layout's root view, on which it is stored. */
public final class MigPopoverFragmentBinding extends BindingRoot {
    public MigPopoverFragmentBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
