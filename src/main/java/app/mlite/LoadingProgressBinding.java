package app.mlite;

import android.view.View;

/** Binding of the loading_progress layout: it holds the layout's root view, on which it is stored. */
public final class LoadingProgressBinding extends BindingRoot {
    public LoadingProgressBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
