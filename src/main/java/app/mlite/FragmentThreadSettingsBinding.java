package app.mlite;

import android.view.View;

/** Binding of the fragment_thread_settings layout: it holds the layout's root view, on which it is stored. */
public final class FragmentThreadSettingsBinding extends BindingRoot {
    public FragmentThreadSettingsBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
