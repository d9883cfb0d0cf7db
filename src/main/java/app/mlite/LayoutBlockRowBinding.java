package app.mlite;

import android.view.View;

/** Binding of the layout_block_row layout: it holds the layout's root view, on which it is stored. */
public final class LayoutBlockRowBinding extends BindingRoot {
    public LayoutBlockRowBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
