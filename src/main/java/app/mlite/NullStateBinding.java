package app.mlite;

import android.view.View;

/** Binding of the null_state layout: it holds the layout's root view, on which it is stored. */
public final class NullStateBinding extends BindingRoot {
    public NullStateBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
