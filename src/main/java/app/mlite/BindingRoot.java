package app.mlite;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the app's layout bindings. A binding maps the views of an inflated layout into slots:
 * views tagged "binding_N" (or the root tagged "layout/name_N") go to slot N, untagged views are
 * found by their id through a slot table, and included layouts become child bindings. The binding
 * is stored on its root view, and a rebind is posted whenever it is invalidated.
 */
public abstract class BindingRoot {
    private static final String BINDING_TAG_PREFIX = "binding_";

    public final View root;
    public final BindingComponent bindingComponent;
    private boolean pendingRebind;
    private final Runnable rebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (BindingRoot.this) {
                pendingRebind = false;
            }
            executePendingBindings();
        }
    };

    protected BindingRoot(BindingComponent bindingComponent, View root) {
        this.bindingComponent = bindingComponent;
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    /** Marks every binding dirty and schedules a rebind. */
    /** Makes the bound layout visible. */
    public void show() {
        root.setVisibility(View.VISIBLE);
    }

    public void invalidateAll() {
        requestRebind();
    }

    public void requestRebind() {
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        root.post(rebindRunnable);
    }

    /** Runs the pending bindings now, on the calling (main) thread. */
    public void executePendingBindings() {
        synchronized (this) {
            if (pendingRebind) {
                pendingRebind = false;
                root.removeCallbacks(rebindRunnable);
            }
        }
        executeBindings();
    }

    /** Writes the bound values into the views; bindings with variables override it. */
    public void executeBindings() {
    }

    /** The top offset of the message list, as the thread screen last pushed it into this view. */
    public int topOffset;

    public void setTopOffset(int topOffset) {
        this.topOffset = topOffset;
        requestRebind();
    }

    /** Sets the variable with the given id; returns false when the layout has none. */
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /** Sets the drawable variable with the given id; returns false when the layout has none. */
    public boolean setDrawable(int variableId, Drawable drawable) {
        return false;
    }

    public static void executeBindingsOn(BindingRoot binding) {
        if (binding != null) {
            binding.executePendingBindings();
        }
    }

    public static int getColorFromResource(View view, int colorId) {
        return view.getContext().getColor(colorId);
    }

    public static BindingRoot getBinding(View view) {
        if (view == null) {
            return null;
        }
        Object binding = view.getTag(R.id.dataBinding);
        return binding instanceof BindingRoot ? (BindingRoot) binding : null;
    }

    public static BindingRoot from(View view) {
        return getBinding(view);
    }

    protected void setRootTag(View view) {
        view.setTag(R.id.dataBinding, this);
    }

    protected void setRootTags(View[] views) {
        for (View view : views) {
            view.setTag(R.id.dataBinding, this);
        }
    }

    /** The binding whose layout includes this binding's layout; null for a top-level binding. */
    public BindingRoot containingBinding;

    /** Registers the binding of an included layout as contained in this one. */
    protected void setContainedBinding(BindingRoot binding) {
        if (binding != null) {
            binding.containingBinding = this;
        }
    }

    public static Object[] mapBindings(BindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    public static Object[] mapBindings(BindingComponent bindingComponent, View[] roots, int numBindings,
            SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        for (View root : roots) {
            mapBindings(bindingComponent, root, bindings, null, viewsWithIds, true);
        }
        if (roots.length == 1) {
            // A layout with several roots (a merge) is handed over by its first root: the others
            // are the tagged siblings that follow it.
            for (View sibling : mergeSiblings(roots[0])) {
                mapBindings(bindingComponent, sibling, bindings, null, viewsWithIds, false);
            }
        }
        return bindings;
    }

    /** The siblings after the first root of a merged layout, up to the root of another layout. */
    private static java.util.List<View> mergeSiblings(View first) {
        java.util.List<View> siblings = new java.util.ArrayList<>();
        if (!(first.getParent() instanceof ViewGroup)) {
            return siblings;
        }
        ViewGroup parent = (ViewGroup) first.getParent();
        for (int i = parent.indexOfChild(first) + 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child.getTag() instanceof String && ((String) child.getTag()).startsWith("layout/")) {
                break;
            }
            siblings.add(child);
        }
        return siblings;
    }

    private static void mapBindings(BindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        Object objTag = view.getTag();
        String tag = objTag instanceof String ? (String) objTag : null;
        boolean isBound = false;
        int indexInIncludes = -1;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            int underscore = tag.lastIndexOf('_');
            if (underscore > 0 && isNumeric(tag, underscore + 1)) {
                int index = Integer.parseInt(tag.substring(underscore + 1));
                if (bindings[index] == null) {
                    bindings[index] = view;
                }
                indexInIncludes = includes == null ? -1 : index;
                isBound = true;
            }
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX) && isNumeric(tag, BINDING_TAG_PREFIX.length())) {
            int index = Integer.parseInt(tag.substring(BINDING_TAG_PREFIX.length()));
            if (bindings[index] == null) {
                bindings[index] = view;
            }
            indexInIncludes = includes == null ? -1 : index;
            isBound = true;
        }
        if (!isBound && viewsWithIds != null && view.getId() != View.NO_ID) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = view;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int include = indexInIncludes >= 0 ? findInclude(child, includes.layouts[indexInIncludes]) : -1;
            if (include >= 0) {
                int slot = includes.indexes[indexInIncludes][include];
                int layoutId = includes.layoutIds[indexInIncludes][include];
                bindings[slot] = BindingInflater.bind(bindingComponent, child, layoutId);
                // The other roots of a merged include belong to the included binding.
                i += mergeSiblings(child).size();
            } else {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    /** Returns which of the included layouts the child is the root of ("layout/name_0"), or -1. */
    private static int findInclude(View child, String[] layouts) {
        if (layouts == null || !(child.getTag() instanceof String)) {
            return -1;
        }
        String tag = (String) child.getTag();
        if (!tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return -1;
        }
        String name = tag.substring("layout/".length(), tag.length() - 2);
        for (int i = 0; i < layouts.length; i++) {
            if (name.equals(layouts[i])) {
                return i;
            }
        }
        return -1;
    }

    private static boolean isNumeric(String s, int start) {
        if (start >= s.length()) {
            return false;
        }
        for (int i = start; i < s.length(); i++) {
            if (!Character.isDigit(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
