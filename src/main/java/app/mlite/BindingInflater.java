package app.mlite;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates layouts that have a binding and creates their bindings. The app's layout-to-binding
 * mapper ({@code LayoutBinderMapper}) is looked up by name when first needed; the mig components'
 * layouts have their own mapper.
 */
public final class BindingInflater {
    private static final String MAPPER_CLASS = "app.mlite.LayoutBinderMapper";

    /** The mapper from layout ids to bindings: the app's layouts, then the mig components'. */
    public static final BinderMapper inflater = new MergedBinderMapper(loadMappers());

    private BindingInflater() {
    }

    private static java.util.List<BinderMapper> loadMappers() {
        java.util.List<BinderMapper> mappers = new java.util.ArrayList<>();
        try {
            mappers.add((BinderMapper) Class.forName(MAPPER_CLASS).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            // Built without the app's mapper: the mig layouts, and the layouts whose binding
            // class is named after them, get bindings.
            mappers.add(new MigBinderMapper());
            mappers.add(new NamedBindingMapper());
            return mappers;
        }
        mappers.add(new MigBinderMapper());
        return mappers;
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
