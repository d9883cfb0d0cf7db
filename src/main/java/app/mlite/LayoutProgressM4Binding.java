package app.mlite;

import android.view.View;
import android.widget.ProgressBar;

/** Binding of the layout_progress_m4 layout: its root (slot 0). */
public final class LayoutProgressM4Binding extends ProgressM4Binding {
    public final ProgressBar rootView;

    public LayoutProgressM4Binding(BindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, BindingRoot.mapBindings(bindingComponent, roots, 1, null));
    }

    private LayoutProgressM4Binding(BindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0]);
        rootView = (ProgressBar) bindings[0];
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
