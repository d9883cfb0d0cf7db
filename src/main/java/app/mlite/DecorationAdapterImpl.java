package app.mlite;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * The decoration views of one message item in its container: each is made on its type's first
 * show (through the callbacks, which also keep its binding), then shown and hidden by visibility.
 */
public final class DecorationAdapterImpl implements DecorationAdapter {
    public final ViewGroup container;
    /** The types that this item may show. */
    public final int[] types;
    public final DecorationCallbacks callbacks;
    private final SparseArray<View> views = new SparseArray<>();

    public DecorationAdapterImpl(ViewGroup container, int[] types, DecorationCallbacks callbacks) {
        this.container = container;
        this.types = types;
        this.callbacks = callbacks;
    }

    @Override
    public View getView(int type) {
        return views.get(type);
    }

    /** Makes the view on the type's first show, readable by screen readers, and shows it. */
    @Override
    public void show(int type, AccessibilityCompat accessibility) {
        View view = views.get(type);
        if (view == null) {
            if (!isItemType(type)) {
                throw new IllegalArgumentException("Decoration type " + type + " is not enabled for this item");
            }
            view = callbacks.createView(type, container);
            AccessibilityCompat.setImportantForAccessibility(view, View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            container.addView(view);
            views.put(type, view);
        }
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void hide(int type) {
        View view = views.get(type);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    private boolean isItemType(int type) {
        for (int itemType : types) {
            if (itemType == type) {
                return true;
            }
        }
        return false;
    }
}
