package app.mlite;

import android.view.View;

/** Binding of the loading_state layout: it holds the layout's root view, on which it is stored. */
public final class LoadingStateBinding extends BindingRoot {
    public LoadingStateBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
