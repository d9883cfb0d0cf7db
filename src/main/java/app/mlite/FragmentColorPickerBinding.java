package app.mlite;

import android.view.View;

/** Binding of the fragment_color_picker layout: it holds the layout's root view, on which it is stored. */
public final class FragmentColorPickerBinding extends BindingRoot {
    public FragmentColorPickerBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
