package app.mlite;

import android.view.View;

/** Binding of the fragment_me_settings layout: it holds the layout's root view, on which it is stored. */
public final class FragmentMeSettingsBinding extends BindingRoot {
    public FragmentMeSettingsBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
