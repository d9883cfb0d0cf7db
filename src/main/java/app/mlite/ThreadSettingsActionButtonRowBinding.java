package app.mlite;

import android.view.View;

/** Binding of the thread_settings_action_button_row layout: it holds the layout's root view, on which it is stored. */
public final class ThreadSettingsActionButtonRowBinding extends BindingRoot {
    public ThreadSettingsActionButtonRowBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
