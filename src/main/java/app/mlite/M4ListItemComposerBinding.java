package app.mlite;

import android.view.View;

/** Binding of the m4_list_item_composer layout: it holds the layout's root view, on which it is stored. */
public final class M4ListItemComposerBinding extends BindingRoot {
    public M4ListItemComposerBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
