package app.mlite;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates layouts that have a binding and creates their bindings: the app's layouts through its
 * layout-to-binding mapper, the mig components' layouts through theirs.
 */
public final class BindingInflater {
    /** The mapper from layout ids to bindings: the app's layouts, then the mig components'. */
    public static final BinderMapper inflater = new MergedBinderMapper(
            java.util.List.of(new LayoutBinderMapper(), new MigBinderMapper()));

    private BindingInflater() {
    }

    /** Inflates the layout and returns its binding (null when the layout has no binding). */
    public static <T extends BindingRoot> T inflate(LayoutInflater layoutInflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        boolean useChildren = parent != null && attachToParent;
        int startChildren = useChildren ? parent.getChildCount() : 0;
        View view = layoutInflater.inflate(layoutId, parent, attachToParent);
        if (useChildren) {
            int endChildren = parent.getChildCount();
            int childrenAdded = endChildren - startChildren;
            if (childrenAdded == 1) {
                return bind(null, parent.getChildAt(endChildren - 1), layoutId);
            }
            View[] children = new View[childrenAdded];
            for (int i = 0; i < childrenAdded; i++) {
                children[i] = parent.getChildAt(startChildren + i);
            }
            return bind(null, children[0], layoutId);
        }
        return bind(null, view, layoutId);
    }

    /** Returns the binding of a view inflated from a layout that has one, creating it if needed. */
    @SuppressWarnings("unchecked")
    public static <T extends BindingRoot> T bind(View root) {
        BindingRoot existing = BindingRoot.getBinding(root);
        if (existing != null) {
            return (T) existing;
        }
        Object tag = root.getTag();
        if (!(tag instanceof String)) {
            throw new IllegalArgumentException("View is not a binding layout");
        }
        String name = (String) tag;
        int slash = name.indexOf('/');
        int underscore = name.lastIndexOf('_');
        if (!name.startsWith("layout/") || underscore <= slash) {
            throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
        }
        String layoutName = name.substring(slash + 1, underscore);
        int layoutId = root.getResources().getIdentifier(layoutName, "layout", root.getContext().getPackageName());
        if (layoutId == 0) {
            throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
        }
        return bind(null, root, layoutId);
    }

    @SuppressWarnings("unchecked")
    public static <T extends BindingRoot> T bind(BindingComponent bindingComponent, View root, int layoutId) {
        BindingRoot existing = BindingRoot.getBinding(root);
        if (existing != null) {
            return (T) existing;
        }
        return (T) inflater.bindLayout((DataBindingComponent) bindingComponent, root, layoutId);
    }
}
