package app.mlite;

import android.view.View;
import android.widget.FrameLayout;

/** Binding of the layout_progress_with_cancel layout: its root (slot 0). */
public final class LayoutProgressWithCancelBinding extends ProgressWithCancelBinding {
    public final FrameLayout rootView;

    public LayoutProgressWithCancelBinding(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, BindingRoot.mapBindings(bindingComponent, root, 1, null, null));
    }

    private LayoutProgressWithCancelBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        rootView = (FrameLayout) bindings[0];
        rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
