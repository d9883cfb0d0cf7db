package app.mlite;

import android.view.View;
import android.widget.ProgressBar;

/** Binding of the layout_progress_m4 layout: its root (slot 0). */
public final class LayoutProgressM4Binding extends ProgressM4Binding {
    public final ProgressBar rootView;

    public LayoutProgressM4Binding(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, BindingRoot.mapBindings(bindingComponent, root, 1, null, null));
    }

    private LayoutProgressM4Binding(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        rootView = (ProgressBar) bindings[0];
        rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
