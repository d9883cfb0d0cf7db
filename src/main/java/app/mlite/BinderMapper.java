package app.mlite;

import android.view.View;

/** Maps a layout resource id and its inflated root view to the binding class of that layout. */
public abstract class BinderMapper {

    /** Returns the binding of the layout, or null when this mapper does not know the layout. */
    public abstract BindingRoot getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public BindingRoot bindLayout(DataBindingComponent bindingComponent, View view, int layoutId) {
        return getDataBinder(bindingComponent, view, layoutId);
    }
}
