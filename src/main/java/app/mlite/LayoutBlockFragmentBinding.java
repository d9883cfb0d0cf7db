package app.mlite;

import android.view.View;

/** Binding of the layout_block_fragment layout: it holds the layout's root view, on which it is stored. */
public final class LayoutBlockFragmentBinding extends BindingRoot {
    public LayoutBlockFragmentBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
