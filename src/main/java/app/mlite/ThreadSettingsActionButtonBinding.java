package app.mlite;

import android.view.View;

/** Binding of the thread_settings_action_button layout: it holds the layout's root view, on which it is stored. */
public final class ThreadSettingsActionButtonBinding extends BindingRoot {
    public ThreadSettingsActionButtonBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
