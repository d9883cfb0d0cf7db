package app.mlite;

import android.view.View;
import android.widget.FrameLayout;

/** Binding of the layout_progress_with_cancel layout: its root (slot 0). */
public final class LayoutProgressWithCancelBinding extends ProgressWithCancelBinding {
    public final FrameLayout rootView;

    public LayoutProgressWithCancelBinding(BindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, BindingRoot.mapBindings(bindingComponent, roots, 1, null));
    }

    private LayoutProgressWithCancelBinding(BindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0]);
        rootView = (FrameLayout) bindings[0];
        rootView.setTag(null);
        setRootTags(roots);
        invalidateAll();
    }

    /** Shown only while the message's media is being sent: its local echo waits (send_status_v2 pending). */
    @Override
    public void executeBindings() {
        rootView.setVisibility(message != null && message.row.getSendState() == MessageSender.STATUS_PENDING ? View.VISIBLE : View.GONE);
    }
}
