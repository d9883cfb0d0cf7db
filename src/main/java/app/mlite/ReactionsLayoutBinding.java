package app.mlite;

import android.view.View;

/** Binding of the reactions_layout layout: it holds the layout's root view, on which it is stored. */
public final class ReactionsLayoutBinding extends BindingRoot {
    public ReactionsLayoutBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
