package app.mlite;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;

/**
 * The state of the thread list's load and of its error view: whether the rows were asked for,
 * are still loading or came back empty, and the view that shows the error once its stub was
 * inflated. The owner is the view hierarchy that shows the list; it is cleared when the view is
 * destroyed.
 */
public final class OwnerRef {
    public final Context context;
    public final ComposerCallbacks composerCallbacks;
    public Object owner;
    public boolean started;
    public boolean visible;
    public boolean loaded;
    public boolean loading = true;
    public boolean empty;
    public boolean markerStarted;
    /** The inflated error view, null until the stub was inflated. */
    public View errorView;
    /** Set by the list's feature gate (ThreadListFeatureGate), null until then. */
    public FeatureCallback callback;

    public final TypingListener realtimeListener = event -> {
        if (this.owner != null) {
            update(this);
        }
    };
    public final CursorCallback cursorCallback = new ThreadListLoadCallback(this);
    public final QueryListener queryListener = new QueryListener(this);
    public final ThreadListLoader loader = new ThreadListLoader();
    public final ViewStub.OnInflateListener inflateListener = (stub, inflated) -> {
        this.errorView = inflated;
        update(this);
    };

    public OwnerRef(Context context, ComposerCallbacks composerCallbacks) {
        this.context = context;
        this.composerCallbacks = composerCallbacks;
    }

    /** Shows the error view when the load finished without rows, hides it otherwise. */
    public static void update(OwnerRef ref) {
        ref.visible = ref.loaded && !ref.loading && ref.empty;
        View errorView = ref.errorView;
        if (errorView != null) {
            errorView.setVisibility(ref.visible ? View.VISIBLE : View.GONE);
        }
    }

    /** The load state changed. */
    public static void notifyOwner(OwnerRef ref) {
        update(ref);
    }
}
