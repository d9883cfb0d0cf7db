package app.mlite;

import android.view.View;

/** Binding of the handle_view_layout layout: it holds the layout's root view, on which it is stored. */
public final class HandleViewLayoutBinding extends BindingRoot {
    public HandleViewLayoutBinding(BindingComponent bindingComponent, View[] roots) {
        super(bindingComponent, roots[0]);
        setRootTags(roots);
    }
}
